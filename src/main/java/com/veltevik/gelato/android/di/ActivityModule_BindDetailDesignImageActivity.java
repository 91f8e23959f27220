/*
 * Holds the Dagger Android injector type for DetailDesignImageActivity and the factory Dagger uses
 * to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.detail.image.DetailDesignImageActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindDetailDesignImageActivity {

    /**
     * Dagger Android subcomponent that performs member injection into DetailDesignImageActivity.
     */
    public abstract interface DetailDesignImageActivitySubcomponent
      extends AndroidInjector<DetailDesignImageActivity>
    {
      /**
       * The inherited create takes the activity instance and returns the injector that fills its
       * fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<DetailDesignImageActivity>
      {}
    }
}

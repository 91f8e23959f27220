/*
 * Holds the Dagger Android injector type for DetailDesignContainerFragment and the factory Dagger
 * uses to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindDetailDesignContainerFragment {

    /**
     * Dagger Android subcomponent that performs member injection into DetailDesignContainerFragment.
     */
    public abstract interface DetailDesignContainerFragmentSubcomponent
      extends AndroidInjector<DetailDesignContainerFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills its
       * injected fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<DetailDesignContainerFragment>
      {}
    }
}

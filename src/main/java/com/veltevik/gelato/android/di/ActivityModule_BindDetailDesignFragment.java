/*
 * Holds the Dagger Android injector type for DetailDesignFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.detail.fragment.DetailDesignFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindDetailDesignFragment {

    /**
     * Dagger Android subcomponent that performs member injection into DetailDesignFragment.
     */
    public abstract interface DetailDesignFragmentSubcomponent
      extends AndroidInjector<DetailDesignFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<DetailDesignFragment>
      {}
    }
}

/*
 * Holds the Dagger Android injector type for SearchPasswordFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.search.SearchPasswordFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindSearchPasswordFragment {

    /**
     * Dagger Android subcomponent that performs member injection into SearchPasswordFragment.
     */
    public abstract interface SearchPasswordFragmentSubcomponent
      extends AndroidInjector<SearchPasswordFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills its
       * fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<SearchPasswordFragment>
      {}
    }
}

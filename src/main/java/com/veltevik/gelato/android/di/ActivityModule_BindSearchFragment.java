/*
 * Holds the Dagger Android injector type for SearchFragment and the factory that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.search.SearchFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindSearchFragment {

    /**
     * Dagger Android subcomponent that injects the members of SearchFragment.
     */
    public abstract interface SearchFragmentSubcomponent
      extends AndroidInjector<SearchFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<SearchFragment>
      {}
    }
}

/*
 * Holds the Dagger Android injector type for FilterActivity and the factory that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.filter.FilterActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindFilterActivity {

    /**
     * Dagger Android subcomponent that injects the members of FilterActivity.
     */
    public abstract interface FilterActivitySubcomponent
      extends AndroidInjector<FilterActivity>
    {
      /**
       * The inherited create takes the activity instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<FilterActivity>
      {}
    }
}

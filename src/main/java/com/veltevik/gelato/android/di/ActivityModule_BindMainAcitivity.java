/*
 * Holds the Dagger Android injector type for MainActivity and the factory that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.main.MainActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindMainAcitivity {

    /**
     * Dagger Android subcomponent that injects the members of MainActivity.
     */
    public abstract interface MainActivitySubcomponent
      extends AndroidInjector<MainActivity>
    {
      /**
       * The inherited create takes the activity instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<MainActivity>
      {}
    }
}

/*
 * Holds the Dagger Android injector type for SettingsFragment and the factory that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindSettingsFragment {

    /**
     * Dagger Android subcomponent that injects the members of SettingsFragment.
     */
    public abstract interface SettingsFragmentSubcomponent
      extends AndroidInjector<SettingsFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<SettingsFragment>
      {}
    }
}

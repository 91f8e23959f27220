/*
 * Holds the Dagger Android injector type for HelpFragment and the factory that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.help.HelpFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindHelpFragment {

    /**
     * Dagger Android subcomponent that injects the members of HelpFragment.
     */
    public abstract interface HelpFragmentSubcomponent
      extends AndroidInjector<HelpFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<HelpFragment>
      {}
    }
}

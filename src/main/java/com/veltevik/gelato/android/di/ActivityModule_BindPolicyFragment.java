/*
 * Holds the Dagger Android injector type for PolicyFragment and the factory that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.policy.PolicyFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindPolicyFragment {

    /**
     * Dagger Android subcomponent that injects the members of PolicyFragment.
     */
    public abstract interface PolicyFragmentSubcomponent
      extends AndroidInjector<PolicyFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<PolicyFragment>
      {}
    }
}

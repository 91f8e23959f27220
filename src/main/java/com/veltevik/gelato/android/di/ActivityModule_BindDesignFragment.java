/*
 * Holds the Dagger Android injector type for DesignFragment and the factory that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.design.DesignFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindDesignFragment {

    /**
     * Dagger Android subcomponent that injects the members of DesignFragment.
     */
    public abstract interface DesignFragmentSubcomponent
      extends AndroidInjector<DesignFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<DesignFragment>
      {}
    }
}

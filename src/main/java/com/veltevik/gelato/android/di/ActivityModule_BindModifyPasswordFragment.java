/*
 * Holds the Dagger Android injector type for ModifyPasswordFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.modify.password.ModifyPasswordFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindModifyPasswordFragment {

    /**
     * Dagger Android subcomponent that performs member injection into ModifyPasswordFragment.
     */
    public abstract interface ModifyPasswordFragmentSubcomponent
      extends AndroidInjector<ModifyPasswordFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills its
       * fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ModifyPasswordFragment>
      {}
    }
}

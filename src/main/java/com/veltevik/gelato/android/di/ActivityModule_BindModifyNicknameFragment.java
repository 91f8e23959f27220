/*
 * Holds the Dagger Android injector type for ModifyNicknameFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.modify.nickname.ModifyNicknameFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindModifyNicknameFragment {

    /**
     * Dagger Android subcomponent that performs member injection into ModifyNicknameFragment.
     */
    public abstract interface ModifyNicknameFragmentSubcomponent
      extends AndroidInjector<ModifyNicknameFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills its
       * fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ModifyNicknameFragment>
      {}
    }
}

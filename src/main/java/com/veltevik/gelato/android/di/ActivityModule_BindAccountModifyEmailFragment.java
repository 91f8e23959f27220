/*
 * Holds the Dagger Android injector type for AccountModifyEmailFragment and the factory Dagger
 * uses to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.modify.email.AccountModifyEmailFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindAccountModifyEmailFragment {

    /**
     * Dagger Android subcomponent that performs member injection into AccountModifyEmailFragment.
     */
    public abstract interface AccountModifyEmailFragmentSubcomponent
      extends AndroidInjector<AccountModifyEmailFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills its
       * injected fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<AccountModifyEmailFragment>
      {}
    }
}

/*
 * Holds the Dagger Android injector type for AccountEmailFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.email.AccountEmailFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindAccountEmailFragment {

    /**
     * Dagger Android subcomponent that performs member injection into AccountEmailFragment.
     */
    public abstract interface AccountEmailFragmentSubcomponent
      extends AndroidInjector<AccountEmailFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<AccountEmailFragment>
      {}
    }
}

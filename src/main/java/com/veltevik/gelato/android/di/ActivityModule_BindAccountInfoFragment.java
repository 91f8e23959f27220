/*
 * Holds the Dagger Android injector type for AccountInfoFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.AccountInfoFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindAccountInfoFragment {

    /**
     * Dagger Android subcomponent that performs member injection into AccountInfoFragment.
     */
    public abstract interface AccountInfoFragmentSubcomponent
      extends AndroidInjector<AccountInfoFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<AccountInfoFragment>
      {}
    }
}

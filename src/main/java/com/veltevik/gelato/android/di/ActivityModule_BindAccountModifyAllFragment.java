/*
 * Holds the Dagger Android injector type for AccountModifyAllFragment and the factory Dagger uses
 * to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.modify.all.AccountModifyAllFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindAccountModifyAllFragment {

    /**
     * Dagger Android subcomponent that performs member injection into AccountModifyAllFragment.
     */
    public abstract interface AccountModifyAllFragmentSubcomponent
      extends AndroidInjector<AccountModifyAllFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<AccountModifyAllFragment>
      {}
    }
}

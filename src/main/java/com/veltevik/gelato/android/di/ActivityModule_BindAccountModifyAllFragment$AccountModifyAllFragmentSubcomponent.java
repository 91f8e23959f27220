package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.modify.all.AccountModifyAllFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into AccountModifyAllFragment.
 */
public abstract interface ActivityModule_BindAccountModifyAllFragment$AccountModifyAllFragmentSubcomponent
  extends AndroidInjector<AccountModifyAllFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<AccountModifyAllFragment>
  {}
}

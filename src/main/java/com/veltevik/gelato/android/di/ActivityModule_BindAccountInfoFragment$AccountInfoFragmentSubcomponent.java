package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.AccountInfoFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into AccountInfoFragment.
 */
public abstract interface ActivityModule_BindAccountInfoFragment$AccountInfoFragmentSubcomponent
  extends AndroidInjector<AccountInfoFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<AccountInfoFragment>
  {}
}

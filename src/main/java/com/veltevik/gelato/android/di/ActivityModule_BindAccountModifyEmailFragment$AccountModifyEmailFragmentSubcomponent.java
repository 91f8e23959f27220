package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.modify.email.AccountModifyEmailFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into AccountModifyEmailFragment.
 */
public abstract interface ActivityModule_BindAccountModifyEmailFragment$AccountModifyEmailFragmentSubcomponent
  extends AndroidInjector<AccountModifyEmailFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<AccountModifyEmailFragment>
  {}
}

package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.auth.view.AuthSignInActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into AuthSignInActivity.
 */
public abstract interface ActivityModule_BindAuthSignInActivity$AuthSignInActivitySubcomponent
  extends AndroidInjector<AuthSignInActivity>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<AuthSignInActivity>
  {}
}

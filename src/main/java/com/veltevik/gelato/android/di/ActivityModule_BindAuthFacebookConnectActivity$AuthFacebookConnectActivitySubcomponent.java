package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.auth.view.AuthFacebookConnectActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into AuthFacebookConnectActivity.
 */
public abstract interface ActivityModule_BindAuthFacebookConnectActivity$AuthFacebookConnectActivitySubcomponent
  extends AndroidInjector<AuthFacebookConnectActivity>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<AuthFacebookConnectActivity>
  {}
}

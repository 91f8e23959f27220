package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.auth.view.AuthBridgeActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into AuthBridgeActivity.
 */
public abstract interface ActivityModule_BindAuthBridgeActivity$AuthBridgeActivitySubcomponent
  extends AndroidInjector<AuthBridgeActivity>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<AuthBridgeActivity>
  {}
}

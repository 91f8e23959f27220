package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.auth.view.FacebookSignUpActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into FacebookSignUpActivity.
 */
public abstract interface ActivityModule_BindFacebookSignUpActivity$FacebookSignUpActivitySubcomponent
  extends AndroidInjector<FacebookSignUpActivity>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<FacebookSignUpActivity>
  {}
}

package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects the members of MainActivity.
 */
public abstract interface ActivityModule_BindMainAcitivity$MainActivitySubcomponent
  extends AndroidInjector<MainActivity>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<MainActivity>
  {}
}

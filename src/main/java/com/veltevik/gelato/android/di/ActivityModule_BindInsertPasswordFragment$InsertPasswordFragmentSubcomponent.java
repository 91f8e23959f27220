package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into InsertPasswordFragment.
 */
public abstract interface ActivityModule_BindInsertPasswordFragment$InsertPasswordFragmentSubcomponent
  extends AndroidInjector<InsertPasswordFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<InsertPasswordFragment>
  {}
}

package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.search.SearchPasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into SearchPasswordFragment.
 */
public abstract interface ActivityModule_BindSearchPasswordFragment$SearchPasswordFragmentSubcomponent
  extends AndroidInjector<SearchPasswordFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<SearchPasswordFragment>
  {}
}

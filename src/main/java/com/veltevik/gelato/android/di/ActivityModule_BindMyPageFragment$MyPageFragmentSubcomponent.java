package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.my.view.MyPageFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects the members of MyPageFragment.
 */
public abstract interface ActivityModule_BindMyPageFragment$MyPageFragmentSubcomponent
  extends AndroidInjector<MyPageFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<MyPageFragment>
  {}
}

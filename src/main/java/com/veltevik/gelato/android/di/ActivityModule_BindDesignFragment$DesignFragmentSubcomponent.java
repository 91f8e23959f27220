package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.design.DesignFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects the members of DesignFragment.
 */
public abstract interface ActivityModule_BindDesignFragment$DesignFragmentSubcomponent
  extends AndroidInjector<DesignFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<DesignFragment>
  {}
}

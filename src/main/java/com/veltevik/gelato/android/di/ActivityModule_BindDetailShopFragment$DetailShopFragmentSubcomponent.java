package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into DetailShopFragment.
 */
public abstract interface ActivityModule_BindDetailShopFragment$DetailShopFragmentSubcomponent
  extends AndroidInjector<DetailShopFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<DetailShopFragment>
  {}
}

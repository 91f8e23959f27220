package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into ShopPortfolioFragment.
 */
public abstract interface ActivityModule_BindShopPortfolioFragment$ShopPortfolioFragmentSubcomponent
  extends AndroidInjector<ShopPortfolioFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<ShopPortfolioFragment>
  {}
}

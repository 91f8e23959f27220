package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into ShopRecommendFragment.
 */
public abstract interface ActivityModule_BindShopRecommendFragment$ShopRecommendFragmentSubcomponent
  extends AndroidInjector<ShopRecommendFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<ShopRecommendFragment>
  {}
}

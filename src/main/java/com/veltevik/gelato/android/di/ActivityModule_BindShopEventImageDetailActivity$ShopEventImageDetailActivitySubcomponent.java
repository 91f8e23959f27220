package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into ShopEventImageDetailActivity.
 */
public abstract interface ActivityModule_BindShopEventImageDetailActivity$ShopEventImageDetailActivitySubcomponent
  extends AndroidInjector<ShopEventImageDetailActivity>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<ShopEventImageDetailActivity>
  {}
}

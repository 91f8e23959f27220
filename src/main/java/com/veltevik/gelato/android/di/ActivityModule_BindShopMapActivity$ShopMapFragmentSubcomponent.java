package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.map.view.ShopMapFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects the members of ShopMapFragment.
 */
public abstract interface ActivityModule_BindShopMapActivity$ShopMapFragmentSubcomponent
  extends AndroidInjector<ShopMapFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<ShopMapFragment>
  {}
}

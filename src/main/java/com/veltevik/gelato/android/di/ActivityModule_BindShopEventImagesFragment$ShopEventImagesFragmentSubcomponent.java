package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImagesFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into ShopEventImagesFragment.
 */
public abstract interface ActivityModule_BindShopEventImagesFragment$ShopEventImagesFragmentSubcomponent
  extends AndroidInjector<ShopEventImagesFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<ShopEventImagesFragment>
  {}
}

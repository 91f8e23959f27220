/*
 * Declares the Dagger Android injector subcomponent for ShopEventImageDetailSwipeFragment, whose
 * members it injects.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageDetailSwipeFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindShopEventImageDetailSwipeFragment {

    public abstract interface ShopEventImageDetailSwipeFragmentSubcomponent
      extends AndroidInjector<ShopEventImageDetailSwipeFragment>
    {
      /**
       * Factory Dagger uses to build that injector for a given fragment instance.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ShopEventImageDetailSwipeFragment>
      {}
    }
}

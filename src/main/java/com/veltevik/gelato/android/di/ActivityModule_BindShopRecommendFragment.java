/*
 * Holds the Dagger Android injector type for ShopRecommendFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindShopRecommendFragment {

    /**
     * Dagger Android subcomponent that performs member injection into ShopRecommendFragment.
     */
    public abstract interface ShopRecommendFragmentSubcomponent
      extends AndroidInjector<ShopRecommendFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ShopRecommendFragment>
      {}
    }
}

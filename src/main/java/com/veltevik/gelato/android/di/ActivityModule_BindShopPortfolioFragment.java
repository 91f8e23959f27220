/*
 * Holds the Dagger Android injector type for ShopPortfolioFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindShopPortfolioFragment {

    /**
     * Dagger Android subcomponent that performs member injection into ShopPortfolioFragment.
     */
    public abstract interface ShopPortfolioFragmentSubcomponent
      extends AndroidInjector<ShopPortfolioFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ShopPortfolioFragment>
      {}
    }
}

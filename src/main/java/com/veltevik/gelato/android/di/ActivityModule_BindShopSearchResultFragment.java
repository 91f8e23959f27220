/*
 * Holds the Dagger Android injector type for ShopSearchResultFragment and the factory Dagger uses
 * to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.search.view.ShopSearchResultFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindShopSearchResultFragment {

    /**
     * Dagger Android subcomponent that performs member injection into ShopSearchResultFragment.
     */
    public abstract interface ShopSearchResultFragmentSubcomponent
      extends AndroidInjector<ShopSearchResultFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills its
       * fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ShopSearchResultFragment>
      {}
    }
}

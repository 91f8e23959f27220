/*
 * Holds the Dagger Android injector type for ShopMapFragment, a fragment type, and the factory
 * that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.map.view.ShopMapFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindShopMapActivity {

    /**
     * Dagger Android subcomponent that injects the members of ShopMapFragment.
     */
    public abstract interface ShopMapFragmentSubcomponent
      extends AndroidInjector<ShopMapFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ShopMapFragment>
      {}
    }
}

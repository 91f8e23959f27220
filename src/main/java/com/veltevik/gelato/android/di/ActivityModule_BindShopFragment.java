/*
 * Holds the Dagger Android injector type for ShopFragment and the factory that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.ShopFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindShopFragment {

    /**
     * Dagger Android subcomponent that injects the members of ShopFragment.
     */
    public abstract interface ShopFragmentSubcomponent
      extends AndroidInjector<ShopFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ShopFragment>
      {}
    }
}

/*
 * Holds the Dagger Android injector type for ShopEventImagesFragment and the factory Dagger uses
 * to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImagesFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindShopEventImagesFragment {

    /**
     * Dagger Android subcomponent that performs member injection into ShopEventImagesFragment.
     */
    public abstract interface ShopEventImagesFragmentSubcomponent
      extends AndroidInjector<ShopEventImagesFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills its
       * fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ShopEventImagesFragment>
      {}
    }
}

/*
 * Holds the Dagger Android injector type for ShopEventImageDetailActivity and the factory Dagger
 * uses to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageDetailActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindShopEventImageDetailActivity {

    /**
     * Dagger Android subcomponent that performs member injection into ShopEventImageDetailActivity.
     */
    public abstract interface ShopEventImageDetailActivitySubcomponent
      extends AndroidInjector<ShopEventImageDetailActivity>
    {
      /**
       * The inherited create takes the activity instance and returns the injector that fills its
       * injected fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ShopEventImageDetailActivity>
      {}
    }
}

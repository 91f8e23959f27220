/*
 * Holds the Dagger Android injector type for ShopCategoryAreaSelectActivity and the factory Dagger
 * uses to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.location.view.ShopCategoryAreaSelectActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindShopCategoryAreaSelectActivity {

    /**
     * Dagger Android subcomponent that performs member injection into ShopCategoryAreaSelectActivity.
     */
    public abstract interface ShopCategoryAreaSelectActivitySubcomponent
      extends AndroidInjector<ShopCategoryAreaSelectActivity>
    {
      /**
       * The inherited create takes the activity instance and returns the injector that fills its
       * injected fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<ShopCategoryAreaSelectActivity>
      {}
    }
}

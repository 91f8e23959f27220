/*
 * Holds the Dagger Android injector type for DetailShopFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindDetailShopFragment {

    /**
     * Dagger Android subcomponent that performs member injection into DetailShopFragment.
     */
    public abstract interface DetailShopFragmentSubcomponent
      extends AndroidInjector<DetailShopFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<DetailShopFragment>
      {}
    }
}

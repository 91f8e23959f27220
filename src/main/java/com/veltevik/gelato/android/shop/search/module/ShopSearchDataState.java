/*
 * Holds a single shop load state for the app; the instance is created when getInstance first
 * touches the nested holder class, and construction calls init, which does nothing here.
 */
package com.veltevik.gelato.android.shop.search.module;

import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.shop.dto.Shop;

public class ShopSearchDataState extends BaseDataState<Shop> {
    protected void init(){

    }

    public static ShopSearchDataState getInstance(){
        return ShopSearchDataState.SingletonHelper.instance;
    }

    private static class SingletonHelper{
        private static final ShopSearchDataState instance = new ShopSearchDataState();
    }

    private ShopSearchDataState(){
        init();
    }

}

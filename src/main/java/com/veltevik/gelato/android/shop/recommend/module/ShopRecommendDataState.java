package com.veltevik.gelato.android.shop.recommend.module;

import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.shop.dto.Shop;

/**
 * Shared rows of the shop-group screen; one header row keeps room for the group image.
 */
public class ShopRecommendDataState extends BaseDataState<Shop> {

    private ShopRecommendDataState() {
        Shop header = new Shop();
        header.setId(CAROUSEL_ID);
        addHeader(header);
    }

    public static ShopRecommendDataState getInstance() {
        return SingletonHelper.instance;
    }

    private static class SingletonHelper {
        private static final ShopRecommendDataState instance = new ShopRecommendDataState();
    }
}

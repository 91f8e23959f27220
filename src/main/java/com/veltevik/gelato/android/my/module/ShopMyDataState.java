/*
 * Single shared data state for the user's scraped shops, seeded with one carousel header.
 */
package com.veltevik.gelato.android.my.module;

import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.shop.dto.Shop;

public class ShopMyDataState extends BaseDataState<Shop> {
    public static ShopMyDataState getInstance() {
        return SingletonHelper.instance;
    }

    /**
     * Adds a placeholder Shop with id CAROUSEL_ID as a header, so it takes one header slot ahead
     * of any shop items.
     */
    protected void initDefaultData() {
        Shop carousel = new Shop();
        carousel.setId(BaseDataState.CAROUSEL_ID);
        addHeader(carousel);
    }

    private ShopMyDataState() {
        initDefaultData();
    }

    private static class SingletonHelper {
        private static final ShopMyDataState instance = new ShopMyDataState();
    }
}

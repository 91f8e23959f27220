/*
 * One shared shop list state whose first entry is a carousel header, added once when the lazily
 * built singleton is constructed, so every caller of getInstance sees the same items.
 */
package com.veltevik.gelato.android.shop.module;

import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.shop.dto.Shop;

public class ShopHomeDataState extends BaseDataState<Shop> {
    private ShopHomeDataState() {
        initCarouselHeader();
    }

    public static ShopHomeDataState getInstance() {
        return SingletonHelper.instance;
    }

    private static class SingletonHelper {
        private static final ShopHomeDataState instance = new ShopHomeDataState();
    }

    protected void initCarouselHeader() {
        Shop myHeader = new Shop();
        myHeader.setId(CAROUSEL_ID);
        addHeader(myHeader);
    }
}

package com.veltevik.gelato.android.shop.module;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.shop.dto.Shop;

public abstract class ShopBaseLoader extends BaseLoader<Shop> {
    /**
     * Null until a subclass constructor or setLoadState assigns it; every accessor below
     * dereferences it.
     */
    protected ShopLoadState shopLoadState;

    public ShopLoadState getShopLoadState() {
        return this.shopLoadState;
    }

    public boolean isFinished() {
        return shopLoadState.isFinished();
    }


    /**
     * Replaces the state shared by later load calls.
     */
    public ShopBaseLoader setLoadState(ShopLoadState loadState) {
        this.shopLoadState = loadState;
        return this;
    }

    /**
     * Loaders without a location query page their own list.
     */
    public void loadNearby(LoaderListener<Shop> loaderListener) {
        load(loaderListener);
    }

    /**
     * Next page by distance where the loader has a location, else its own next page.
     */
    public void loadMoreShops(LoaderListener<Shop> loaderListener) {
        loadNearby(loaderListener);
    }
}

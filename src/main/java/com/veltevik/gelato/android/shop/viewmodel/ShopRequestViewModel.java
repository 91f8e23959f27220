/*
 * Holds the sort order and load type that a shop list request is made with. Both fields are final
 * and are set only through the constructor, which subclasses call first.
 */
package com.veltevik.gelato.android.shop.viewmodel;

import com.veltevik.gelato.android.shop.ShopLoadType;
import com.veltevik.gelato.android.shop.module.SortType;

public class ShopRequestViewModel {
    protected final SortType sortType;
    protected final ShopLoadType shopLoadType;

    public ShopRequestViewModel(SortType sortType, ShopLoadType shopLoadType) {
        this.sortType = sortType;
        this.shopLoadType = shopLoadType;
    }

    public ShopLoadType getShopLoadType() {
        return this.shopLoadType;
    }

    public SortType getSortType() {
        return this.sortType;
    }
}

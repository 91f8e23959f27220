package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

/**
 * One menu row of a shop: its name and its price text.
 */
@Keep
public class ShopMenu {
    private String name;
    private String price;

    public String getName() {
        return this.name;
    }

    public String getPrice() {
        return this.price;
    }
}

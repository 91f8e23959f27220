/*
 * Holds one amenity name, set by the constructor and read through getName.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

@Keep
public class ShopAmenity {
    private String name;

    public ShopAmenity(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}

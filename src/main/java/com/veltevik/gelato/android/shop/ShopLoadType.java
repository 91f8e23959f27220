package com.veltevik.gelato.android.shop;

/**
 * How a shop list is requested: by business area, by the current GPS location, or by search keyword.
 */
public enum ShopLoadType {
    BIZ_AREA, GPS, SEARCH
}

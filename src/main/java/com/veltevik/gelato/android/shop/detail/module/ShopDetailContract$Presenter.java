package com.veltevik.gelato.android.shop.detail.module;

/**
 * Presenter side of the shop detail contract. It declares no methods.
 */
public interface ShopDetailContract$Presenter {
}

package com.veltevik.gelato.android.shop.map.contract;

/**
 * Marker interface with no methods; ShopMapPresenter implements it.
 */
public interface ShopMapContract$Presenter {
}

package com.veltevik.gelato.android.shop.search.contract;

/**
 * Marker interface with no methods; ShopSearchResultPresenter implements it.
 */
public interface ShopSearchResultContract$Presenter {
}

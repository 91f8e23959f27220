package com.veltevik.gelato.android.shop.detail.design.contract;

/**
 * Marker contract for the portfolio presenter; it declares no methods.
 */
public interface ShopPortfolioContract$Presenter {
}

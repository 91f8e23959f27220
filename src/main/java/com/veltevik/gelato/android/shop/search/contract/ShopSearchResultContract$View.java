package com.veltevik.gelato.android.shop.search.contract;

import com.veltevik.gelato.android.shop.dto.Shop;

import java.util.List;

/**
 * Screen actions driven by the presenter.
 */
public interface ShopSearchResultContract$View {
    void showSearchError(Throwable throwable);
    void showBizAreaError(Throwable throwable);
    void addShops(List<Shop> items, Long totalCount);
    void showLoading();
    void hideLoading();
    void setHasMore(boolean hasMore);
    /**
     * isInitialLoad is true when the loader is on page index 1.
     */
    void onShopsLoaded(boolean isInitialLoad, Long totalCount);
    void showEmptyView();
    void hideEmptyView();
    void showShopList();
    void hideShopList();
    void clearShops();
    void scrollToTop();
    void showRefreshing();
    void hideRefreshing();
}

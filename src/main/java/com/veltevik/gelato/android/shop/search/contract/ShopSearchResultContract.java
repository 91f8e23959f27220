package com.veltevik.gelato.android.shop.search.contract;

import com.veltevik.gelato.android.shop.dto.Shop;
import java.util.List;

public interface ShopSearchResultContract {

    /**
     * Marker interface with no methods; ShopSearchResultPresenter implements it.
     */
    public interface Presenter {
    }

    /**
     * Screen actions driven by the presenter.
     */
    public interface View {
        default void showSearchError(Throwable throwable) { onLoadError(throwable); }
        default void showBizAreaError(Throwable throwable) { onError(throwable); }
        default void addShops(List<Shop> items, Long totalCount) { onShopsLoaded(items, totalCount); }
        default void showLoading() {}
        default void hideLoading() {}
        default void setHasMore(boolean hasMore) { setLoading(hasMore); }
        /**
         * isInitialLoad is true when the loader is on page index 1.
         */
        default void onShopsLoaded(boolean isInitialLoad, Long totalCount) { showResultCount(isInitialLoad, totalCount); }
        default void showEmptyView() {}
        default void hideEmptyView() {}
        default void showShopList() {}
        default void hideShopList() {}
        default void clearShops() {}
        void scrollToTop();
        default void showRefreshing() {}
        default void hideRefreshing() {}

        // The screen's own names for the jobs above.
        void onShopsLoaded(List<Shop> shops, Long shopCount);
        void onLoadError(Throwable t);
        void onError(Throwable t);
        void showResultCount(boolean showResult, Long shopCount);
        void setLoading(boolean isLoading);

        void onBackRequested();
        void onBackKey();
        void onSortClicked();
        void onSortPanelClosed();
        void onMapClicked();
        void onRegisterShopClick();
        void onRecommendSortClick();
        void onPriceSortClick();
        void onRelevanceSortClick();

        // The layout's clicks, joined to the jobs they start.
        default void onBackImageClick() { onBackRequested(); }
        default void onFooterLayoutClick() { onSortClicked(); }
        default void onTopImageClick() { scrollToTop(); }
        default void onHeaderLayoutClick() { onRegisterShopClick(); }
        default void onCloseImageClick() { onMapClicked(); }
        default void onDividerViewClick() { onSortPanelClosed(); }
        default void onBackgroundImageClick() { onSortPanelClosed(); }
        default void onSortLayoutClick() { onRecommendSortClick(); }
        default void onEmptyLayoutClick() { onRelevanceSortClick(); }
        default void onFilterLayoutClick() { onPriceSortClick(); }
    }
}

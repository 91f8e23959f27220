/*
 * Ties the shop search result screen to its presenter. The presenter pushes results, errors and
 * list state, and the layout's clicks come back through the View methods.
 */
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
        void showSearchError(Throwable throwable);
        void showBizAreaError(Throwable throwable);
        void addShops(List<Shop> items, Long totalCount);
        /**
         * The default methods do nothing, so an implementer overrides only the display steps it
         * uses, and calls to the rest are ignored.
         */
        default void showLoading() {}
        default void hideLoading() {}
        void setFinished(boolean isFinished);
        /**
         * isInitialLoad is true when the loader is on page index 1.
         */
        void onShopsLoaded(boolean isInitialLoad, Long totalCount);
        default void showEmptyView() {}
        default void hideEmptyView() {}
        default void showShopList() {}
        default void hideShopList() {}
        default void clearShops() {}
        default void scrollToTop() {}
        default void showRefreshing() {}
        default void hideRefreshing() {}

        /**
         * The hardware back key arrives here, apart from onBackImageClick, which is the back
         * button in the layout.
         */
        void onBackKey();

        // The layout's clicks.
        void onBackImageClick();
        void onFooterLayoutClick();
        void onTopImageClick();
        void onHeaderLayoutClick();
        void onCloseImageClick();
        void onDividerViewClick();
        void onBackgroundImageClick();
        void onSortLayoutClick();
        void onEmptyLayoutClick();
        void onFilterLayoutClick();
    }
}

/*
 * Callbacks between the shop home screen and ShopPresenter. The presenter reports list pages,
 * counts, search results and location outcomes, and the layout calls the click methods.
 */
package com.veltevik.gelato.android.shop.contract;

import com.veltevik.gelato.android.shop.dto.SearchShopResultDTO;
import com.veltevik.gelato.android.shop.dto.Shop;

import java.util.List;

import retrofit2.Response;

/**
 * The shop home screen: results its presenter reports, and the clicks its layout sends.
 */
public interface ShopContract {

    interface View {
        void onShopsLoaded(List<Shop> shopList, Long totalCount);

        /**
         * ShopPresenter passes isReset as true when the loader's page index is 1, which is right
         * after the first page.
         */
        void onShopCountUpdated(boolean isReset, Long totalItemCount);

        void onRefreshChanged(boolean isRefresh);

        void onError(Throwable throwable);

        /**
         * Gets the raw response, successful or not, and the keyword as typed; only the request
         * used a trimmed copy.
         */
        void onSearchResponse(Response<SearchShopResultDTO> response, CharSequence keyword);

        void onSearchFailure(Throwable t, CharSequence keyword);

        void onGpsRequired();

        void onGpsPermissionResult(boolean result);

        void requestLocationPermission();

        void onLocationReset();

        void onMyLocationClick();

        void onLocationRefresh();

        void onAreaClick();

        void onMapClick();

        void onSearchClick();

        void onSearchDismiss();

        void onSearchClose();

        void clearSearchText();

        void onRecommendSortClick();

        void onPriceSortClick();

        void onDistanceSortClick();

        void onBottomPanelOpen();

        void onCloseBottomPanel();

        void onScrollToTop();

        void onBackNavigation();
    }
}

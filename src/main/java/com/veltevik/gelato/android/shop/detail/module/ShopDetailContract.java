package com.veltevik.gelato.android.shop.detail.module;

import com.veltevik.gelato.android.shop.dto.Shop;
import retrofit2.Response;

public interface ShopDetailContract {

    /**
     * Presenter side of the shop detail contract. It declares no methods.
     */
    public interface Presenter {
    }

    public interface View {

        void showEmptyState();

        void showRetry();

        void showError();

        void hideLoading();

        /**
         * Receives the whole Retrofit response, not just the parsed body.
         */
        void onShopLoaded(Response<Shop> shop);

        void showOptions();

        void showPriceInfo();

        void hideMenu();

        void showShareDialog();

        void showShareMenu();

        void scrollToTop();

        void dismissDialog();

        void refreshView();
    }
}

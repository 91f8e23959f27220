/*
 * Shop detail screen. The view takes the loaded shop, handles its click actions, and gets separate
 * callbacks once a scrap or unscrap is done.
 */
package com.veltevik.gelato.android.shop.detail.module;

import com.veltevik.gelato.android.shop.dto.Shop;
import retrofit2.Response;

public interface ShopDetailContract {

    public interface Presenter {
    }

    public interface View {

        void onRequestInfoClick();

        void onMoreEventsClick();

        void toggleScrap();

        void onAddressClick();

        /**
         * Takes the whole Retrofit Response, so the view can check status and headers as well as
         * the body.
         */
        void onShopLoaded(Response<Shop> shop);

        void onMoreMenuClick();

        void onEventInfoClick();

        void onShopUnscrapped();

        void onCallClick();

        void onShopScrapped();

        void reloadShop();

        void onBackClick();

        void onPortfolioClick();
    }
}

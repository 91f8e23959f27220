package com.veltevik.gelato.android.shop.recommend.contract;

import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.dto.ShopGroup;

import java.util.List;

/**
 * The shop-group screen: the group header, its paged shops, and the clicks of its layout.
 */
public interface ShopGroupContract {

    interface View {
        void showShops(List<Shop> shops);

        void showError(Throwable throwable);

        void showShopGroup(ShopGroup shopGroup);

        void showLoadError(Throwable throwable);

        void setLoading(boolean appendLoading);

        void clearShops();

        void hideLoading();

        void scrollToTop();

        void showShareView();

        void notifyDataChanged();
    }

    interface Presenter {
    }
}

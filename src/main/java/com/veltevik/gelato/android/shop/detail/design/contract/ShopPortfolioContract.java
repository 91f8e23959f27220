/*
 * Shop portfolio screen: the view shows one shop and a list of its designs with their total count.
 * Each of the two loads reports its error separately. The view also handles scrolling, sharing,
 * back and the portfolio menu.
 */
package com.veltevik.gelato.android.shop.detail.design.contract;

import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.shop.dto.Shop;
import java.util.List;

public interface ShopPortfolioContract {

    public interface Presenter {
    }

    public interface View {

        void scrollToTop();

        void showShareMenu();

        void goBack();

        void showShop(Shop shop);

        void showShopError(Throwable error);

        void showDesigns(List<Design> designs, Long totalCount);

        void showDesignsError(Throwable error);

        void onPortfolioMenuRequested();
    }
}

/*
 * Shop map screen: the view shows pages of shops or an empty state, loading and errors, and
 * handles the my-location and back actions.
 */
package com.veltevik.gelato.android.shop.map.contract;

import com.veltevik.gelato.android.shop.dto.Shop;
import java.util.List;

public interface ShopMapContract {

    public interface Presenter {
    }

    public interface View {

        /**
         * The total count is a boxed Long and may be null.
         */
        void showShops(List<Shop> shops, Long totalCount);
        void showError(Throwable e);

        void loadMoreShops();

        void onMyLocationClick();

        void showEmptyState();

        void setLoading(boolean isLoading);

        /**
         * Returns a boolean, unlike the other callbacks here, so the caller can tell what happened
         * to the back press.
         */
        boolean onBackPressed();
    }
}

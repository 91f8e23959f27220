/*
 * Contract of the my-page screen. The view shows the account and two separately paged lists,
 * designs and shops. Each list has its own error callbacks and its own page state. The view also
 * holds the sign-in, sign-up, settings and Facebook navigation and the signed-in flag.
 */
package com.veltevik.gelato.android.my.module;

import com.veltevik.gelato.android.common.dto.checkin.response.Account;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.shop.dto.Shop;
import java.util.List;

public interface MyPageContract {

    /**
     * Declares no methods, so the view's callbacks are the whole contract.
     */
    public interface Presenter {
    }

    public interface View {
        /**
         * The account arrives with its own error callback, apart from the two lists.
         */
        void showAccount(Account account);
        void showAccountError(Throwable error);
        void openFacebookConnect();
        void openSignUp();
        void showDesigns(List<Design> designs, Long totalCount);
        void showDesignError(Throwable error);
        void onDesignLoadFailed();
        void showShops(List<Shop> shops, Long totalCount);
        void showShopError(Throwable error);
        void onShopLoadFailed();
        void onTopClick();
        void openSignIn();
        void openSettings();
        void setLoggedIn(boolean isLoggedIn);
        void showDesignPage(boolean isFinished, Long cursor);
        void showShopPage(boolean isFinished, Long cursor);
    }
}

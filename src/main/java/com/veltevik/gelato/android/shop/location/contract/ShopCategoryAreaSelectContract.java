/*
 * Area selection screen: its view closes, or switches to the current location.
 */
package com.veltevik.gelato.android.shop.location.contract;

public interface ShopCategoryAreaSelectContract {

    public interface View {
        void close();

        void selectMyLocation();
    }
}

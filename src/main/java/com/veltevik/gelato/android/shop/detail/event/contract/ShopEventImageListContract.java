/*
 * Event image list screen: its view closes or scrolls back to the top.
 */
package com.veltevik.gelato.android.shop.detail.event.contract;

public interface ShopEventImageListContract {

    public interface View
    {
        void close();

        void scrollToTop();
    }
}

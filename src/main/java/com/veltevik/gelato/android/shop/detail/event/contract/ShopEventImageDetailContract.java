/*
 * Event image detail screen whose view offers only closing.
 */
package com.veltevik.gelato.android.shop.detail.event.contract;

public interface ShopEventImageDetailContract {

    public interface View
    {
        void close();
    }
}

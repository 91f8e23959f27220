package com.veltevik.gelato.android.shop.detail.event.contract;

/**
 * View side of the image detail screen, implemented by the detail activity.
 */
public interface ShopEventImageDetailContract$View
{
    /**
     * Ends the detail screen.
     */
    void close();
}

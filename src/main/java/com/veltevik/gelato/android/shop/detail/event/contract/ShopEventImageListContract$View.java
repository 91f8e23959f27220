package com.veltevik.gelato.android.shop.detail.event.contract;

/**
 * View side of the image grid, implemented by the images fragment.
 */
public interface ShopEventImageListContract$View
{
    void close();

    /**
     * Returns the grid to its first item.
     */
    void scrollToTop();
}

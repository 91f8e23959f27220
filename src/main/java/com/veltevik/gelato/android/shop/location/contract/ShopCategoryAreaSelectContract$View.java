package com.veltevik.gelato.android.shop.location.contract;

/**
 * Exposed to the layout through binding.setView, which calls these actions.
 */
public interface ShopCategoryAreaSelectContract$View {
    void close();

    void selectMyLocation();
}

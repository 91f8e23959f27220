/*
 * Message that pairs a Shop with a scrap flag. It is assembled through the builder, whose two
 * setters return the builder so they can be chained in any order. Receivers read it through the
 * two getters.
 */
package com.veltevik.gelato.android.my.event;

import com.veltevik.gelato.android.shop.dto.Shop;

public class ShopScrapEvent {
    private Shop shop;
    /**
     * This is a boxed Boolean, so it stays null when setIsScrap is never called, and unboxing
     * getIsScrap() would then throw.
     */
    private Boolean isScrap;

    ShopScrapEvent(Shop shop, Boolean isScrap) {
        this.shop = shop;
        this.isScrap = isScrap;
    }

    public Boolean getIsScrap() {
        return isScrap;
    }

    public Shop getShop() {
        return shop;
    }

    public static ShopScrapEvent.ShopScrapEventBuilder builder() {
        return new ShopScrapEvent.ShopScrapEventBuilder();
    }

    public static class ShopScrapEventBuilder {
        private Shop shop;
        private Boolean isScrap;

        ShopScrapEventBuilder() {
        }

        /**
         * Copies the builder's current references, so later setter calls on the same builder do
         * not alter events already built.
         */
        public ShopScrapEvent build() {
            return new ShopScrapEvent(shop, isScrap);
        }

        @Override
        public String toString() {
            return "ShopScrapEvent.ShopScrapEventBuilder(shop=" + this.shop + ", isScrap=" + this.isScrap + ")";
        }

        public ShopScrapEvent.ShopScrapEventBuilder setIsScrap(Boolean isScrap) {
            this.isScrap = isScrap;
            return this;
        }

        public ShopScrapEvent.ShopScrapEventBuilder setShop(Shop shop) {
            this.shop = shop;
            return this;
        }
    }
}

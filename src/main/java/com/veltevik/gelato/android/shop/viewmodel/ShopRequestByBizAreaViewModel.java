/*
 * A shop-list request that adds a business-area id to the sort type and load type inherited from
 * ShopRequestViewModel. It comes with a fluent builder: each setter stores one value and returns
 * the same builder, so calls can be chained in any order, and build() passes the three values to
 * the constructor. Any value never set reaches the constructor as null.
 */
package com.veltevik.gelato.android.shop.viewmodel;

import com.veltevik.gelato.android.shop.ShopLoadType;
import com.veltevik.gelato.android.shop.module.SortType;

public class ShopRequestByBizAreaViewModel extends ShopRequestViewModel {
    /**
     * Assigned only in the constructor and exposed only through a getter, so it stays fixed once
     * built, just like the inherited final fields.
     */
    private Long bizAreaId;

    public ShopRequestByBizAreaViewModel(SortType sortType, ShopLoadType shopLoadType, Long bizAreaId) {
        super(sortType, shopLoadType);
        this.bizAreaId = bizAreaId;
    }

    public static ShopRequestByBizAreaViewModelBuilder newBuilder() {
        return new ShopRequestByBizAreaViewModelBuilder();
    }

    public Long getBizAreaId() {
        return bizAreaId;
    }

    public static class ShopRequestByBizAreaViewModelBuilder {
        private SortType sortType;
        private ShopLoadType shopLoadType;
        private Long bizAreaId;

        /**
         * Package-private, so code outside this package obtains a builder through newBuilder().
         */
        ShopRequestByBizAreaViewModelBuilder() {
        }

        public ShopRequestByBizAreaViewModel.ShopRequestByBizAreaViewModelBuilder bizAreaId(Long bizAreaId) {
            this.bizAreaId = bizAreaId;
            return this;
        }

        @Override
        public String toString() {
            // Reports the builder's current values, including nulls for anything not yet set.
            return "ShopRequestByBizAreaViewModel.ShopRequestByBizAreaViewModelBuilder(sortType="
                    + this.sortType
                    + ", shopLoadType="
                    + this.shopLoadType
                    + ", bizAreaId="
                    + this.bizAreaId
                    + ")";
        }

        /**
         * Each call makes a new instance from the current field values, so one builder can produce
         * several requests, and later setter calls do not affect objects already built.
         */
        public ShopRequestByBizAreaViewModel build() {
            return new ShopRequestByBizAreaViewModel(this.sortType, this.shopLoadType, this.bizAreaId);
        }

        public ShopRequestByBizAreaViewModel.ShopRequestByBizAreaViewModelBuilder shopLoadType(ShopLoadType shopLoadType) {
            this.shopLoadType = shopLoadType;
            return this;
        }

        public ShopRequestByBizAreaViewModel.ShopRequestByBizAreaViewModelBuilder sortType(SortType sortType) {
            this.sortType = sortType;
            return this;
        }
    }
}

/*
 * Read-only pair of an RSQL filter string and a sort string for shop list requests, created
 * through its builder as ShopRequestParamMapper does.
 */
package com.veltevik.gelato.android.shop.module;

public class ShopRequestParam {
    private String rsql;
    private String sort;

    /**
     * Package-private, so code outside this package goes through newBuilder.
     */
    ShopRequestParam(String rsql, String sort) {
        this.rsql = rsql;
        this.sort = sort;
    }

    public static ShopRequestParamBuilder newBuilder() {
        return new ShopRequestParamBuilder();
    }

    public String getRsql() {
        return this.rsql;
    }

    public String getSort() {
        return this.sort;
    }


    /**
     * Fields that are never set stay null in the built object, and the setters chain.
     */
    public static class ShopRequestParamBuilder {
        private String rsql;
        private String sort;

        ShopRequestParamBuilder() {
        }

        public ShopRequestParam build() {
            return new ShopRequestParam(rsql, sort);
        }

        public ShopRequestParamBuilder setSort(String sort) {
            this.sort = sort;
            return this;
        }

        @Override
        public String toString() {
            return "ShopRequestParam.ShopRequestParamBuilder(rsql=" + this.rsql + ", sort=" + this.sort + ")";
        }

        public ShopRequestParamBuilder setRsql(String rsql) {
            this.rsql = rsql;
            return this;
        }
    }
}

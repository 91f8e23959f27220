/*
 * Holds location search parameters (sort string, search point and distance) with getters only,
 * built through the nested builder as ShopRequestParamMapper does.
 */
package com.veltevik.gelato.android.shop.module;

public class ShopRequestByLocationParam {
    private String sort;
    private double latitude;
    private double longitude;
    private int distance;

    /**
     * Package-private, so outside this package instances come only from newBuilder().build().
     */
    ShopRequestByLocationParam(String sort, double latitude, double longitude, int distance) {
        this.sort = sort;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public static ShopRequestByLocationParamBuilder newBuilder() {
        return new ShopRequestByLocationParamBuilder();
    }

    public int getDistance() {
        return this.distance;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getSort() {
        return this.sort;
    }


    /**
     * Mutable collector of the same four values; fields that are never set stay null, 0.0 or 0,
     * and each setter returns the builder for chaining.
     */
    public static class ShopRequestByLocationParamBuilder {
        private String sort;
        private double latitude;
        private double longitude;
        private int distance;

        ShopRequestByLocationParamBuilder() {
        }

        /**
         * Each build makes a new object from the current values, so one builder can produce
         * several params.
         */
        public ShopRequestByLocationParam build() {
            return new ShopRequestByLocationParam(sort, latitude, longitude, distance);
        }

        public ShopRequestByLocationParamBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public String toString() {
            // Prints the builder's pending values; the built param has no toString of its own.
            return "ShopRequestByLocationParam.ShopRequestByLocationParamBuilder(sort=" + this.sort + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", distance=" + this.distance + ")";
        }

        public ShopRequestByLocationParamBuilder setDistance(int distance) {
            this.distance = distance;
            return this;
        }

        public ShopRequestByLocationParamBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public ShopRequestByLocationParamBuilder setSort(String sort) {
            this.sort = sort;
            return this;
        }
    }
}

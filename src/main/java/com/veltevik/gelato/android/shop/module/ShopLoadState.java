/*
 * Paging state for shop lists that adds a search point (latitude, longitude) and a radius to the
 * cursor data inherited from BaseLoadState. ShopHomeLoader reads these values when it asks for
 * nearby shops. The builder collects values and creates an instance through the five-argument
 * constructor.
 */
package com.veltevik.gelato.android.shop.module;

import com.veltevik.gelato.android.common.module.BaseLoadState;
import com.veltevik.gelato.android.shop.dto.Shop;

public class ShopLoadState extends BaseLoadState<Shop> {
    private double latitude;
    private double longitude;
    private int distance;

    /**
     * Leaves latitude, longitude and distance at 0 and does not touch the inherited cursors.
     */
    public ShopLoadState() {
    }

    public static ShopLoadStateBuilder newBuilder() {
        return new ShopLoadStateBuilder();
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

    /**
     * cursor and nextCursor are inherited fields, assigned directly rather than through setters.
     */
    public ShopLoadState(String cursor, String nextCursor, double latitude, double longitude, int distance) {
        this.cursor = cursor;
        this.nextCursor = nextCursor;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }


    /**
     * Fields that are never set stay null, 0.0 or 0 when build runs, and each setter returns the
     * builder so calls can be chained.
     */
    public static class ShopLoadStateBuilder {
        private String query;
        private String sort;
        private double latitude;
        private double longitude;
        private int distance;

        /**
         * Package-private, so code outside this package gets a builder through newBuilder.
         */
        ShopLoadStateBuilder() {
        }

        public ShopLoadState build() {
            return new ShopLoadState(query, sort, latitude, longitude, distance);
        }

        public ShopLoadStateBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public String toString() {
            // Describes the builder's pending values, not a built state.
            return "ShopLoadState.ShopLoadStateBuilder(q=" + this.query + ", sort=" + this.sort + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", distance=" + this.distance + ")";
        }

        public ShopLoadStateBuilder setDistance(int distance) {
            this.distance = distance;
            return this;
        }

        public ShopLoadStateBuilder setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public ShopLoadStateBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public ShopLoadStateBuilder setQuery(String q) {
            this.query = q;
            return this;
        }
    }
}

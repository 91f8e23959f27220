/*
 * Wraps a selected distance in an event whose value is fixed at construction and read through
 * getDistance.
 */
package com.veltevik.gelato.android.shop.event;

import com.veltevik.gelato.android.shop.utils.LocationUtils.LocationDistance;

import lombok.Getter;

public class SelectDistanceEvent {
    @Getter
    private final LocationDistance distance;

    public SelectDistanceEvent(LocationDistance distance) {
        this.distance = distance;
    }
}

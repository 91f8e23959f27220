/*
 * Bundles a loaded list of shops, the tab the load is for, and a total count into one event
 * object, created through a builder whose methods carry a "set" prefix.
 */
package com.veltevik.gelato.android.shop.event;

import com.veltevik.gelato.android.shop.dto.Shop;

import java.util.List;

import lombok.Builder;

public class LoadShopEvent {
    private final List<Shop> items;
    private final LoadShopEventType eventType;
    private long totalCount;

    /**
     * The list is kept by reference without copying, and totalCount is stored separately from the
     * list's size.
     */
    @Builder(setterPrefix = "set")
    LoadShopEvent(List<Shop> items, LoadShopEventType eventType, long totalCount) {
        this.items = items;
        this.eventType = eventType;
        this.totalCount = totalCount;
    }

    public LoadShopEventType getEventType() {
        return eventType;
    }

    public List<Shop> getItems() {
        return items;
    }

    public long getTotalCount() {
        return totalCount;
    }
}

package com.veltevik.gelato.android.design.module;

import com.veltevik.gelato.android.common.module.BaseLoadState;
import com.veltevik.gelato.android.data.remote.Design;

import lombok.Builder;

/**
 * The no-argument constructor leaves query and sort unset; Lombok builds the builder from the
 * five-argument one.
 */
public class DesignLoadState extends BaseLoadState<Design> {
    public DesignLoadState() {}

    // only the query and the sort order are kept (as the cursor and nextCursor the loaders send as q
    // and sort); the location values are accepted but not stored
    @Builder(setterPrefix = "set")
    public DesignLoadState(String query, String sort, double latitude, double longitude, float distance) {
        this.cursor = query;
        this.nextCursor = sort;
    }
}

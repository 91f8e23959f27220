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

    // only the query and the sort order are kept; the location values are accepted but not stored
    @Builder
    public DesignLoadState(String q, String sort, double latitude, double longitude, float distance) {
        this.query = q;
        this.sort = sort;
    }
}

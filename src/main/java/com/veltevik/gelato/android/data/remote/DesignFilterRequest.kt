/*
 * Gathers an optional query, filters, sort, cursor and location; only limit has a non-null
 * default, 20.
 */
package com.veltevik.gelato.android.data.remote

data class DesignFilterRequest(
    var query: String? = null,
    var filters: FilterRequest? = null,
    var sort: String? = null,
    var cursor: String? = null,
    var limit: Int? = 20,
    var location: LocationRequest? = null
)

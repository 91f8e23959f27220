/*
 * Holds a page of designs with total, cursor, filters, and page and date markers that default to
 * -1.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep

@Keep
data class Designs(
        var designs: List<SimpleDesign> = ArrayList(),
        var total: Long = 0,
        var nextCursor: String? = null,
        var filters: FilterRequest? = null,
        var initialPage: Int = -1,
        var nextPage: Int = -1,
        var nextDate: Long = -1
)

/*
 * Wraps a list of filter categories together with a total count.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep

@Keep
data class DesignFilterCategories(
    val designFilterCategories: List<DesignFilterCategory>,
    val total: Int
)

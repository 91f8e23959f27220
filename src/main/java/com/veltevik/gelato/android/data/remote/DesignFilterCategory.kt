/*
 * Groups a list of filters under one category code and name.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep

@Keep
data class DesignFilterCategory(
    val code: String,
    val name: String,
    val filters: List<Filter>
)

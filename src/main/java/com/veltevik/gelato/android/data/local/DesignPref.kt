/*
 * Holds the design settings saved by SharedPreferenceManager as Gson JSON.
 */
package com.veltevik.gelato.android.data.local

import androidx.annotation.Keep

@Keep
data class DesignPref(
    val initialPage: Int,
    val nextPage: Int,
    val nextDate: Long
)

/*
 * Pairs a keyword name with an integer count.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep

@Keep
data class Keyword(val name: String, val count: Int)

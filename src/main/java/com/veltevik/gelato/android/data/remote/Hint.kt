/*
 * Wraps keywords, each pairing a name with a count.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep

@Keep
data class Hint(val keywords: List<Keyword>)

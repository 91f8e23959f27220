/*
 * Holds a single recommendation identified only by its name.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep

@Keep
data class Recommendation(val name: String)

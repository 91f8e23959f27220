/*
 * Wraps a list of named recommendations.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep

@Keep
data class Recommendations(val recommendations: List<Recommendation>)

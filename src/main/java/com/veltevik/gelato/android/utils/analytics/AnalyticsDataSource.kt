package com.veltevik.gelato.android.utils.analytics

/**
 * An analytics event's parameters as name-value pairs.
 */
interface AnalyticsDataSource {
    fun toMap(): Map<String, String?>
}

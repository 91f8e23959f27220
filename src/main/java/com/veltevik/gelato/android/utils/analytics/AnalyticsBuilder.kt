package com.veltevik.gelato.android.utils.analytics

import android.os.Bundle

/**
 * Collects the parameters of one or more events into the Bundle that FirebaseAnalyticsHelper
 * logs. setEvent is the adder; the other adder names are the forms callers use.
 */
class AnalyticsBuilder {
    private val bundle = Bundle()

    fun setEvent(event: AnalyticsDataSource): AnalyticsBuilder = apply {
        for ((key, value) in event.toMap()) {
            bundle.putString(key, value)
        }
    }

    fun add(event: AnalyticsDataSource) = setEvent(event)

    fun addEvent(event: AnalyticsDataSource) = setEvent(event)

    fun from(event: AnalyticsDataSource) = setEvent(event)

    fun event(event: AnalyticsDataSource) = setEvent(event)

    fun standardEvent(event: AnalyticsDataSource) = setEvent(event)

    fun addStandardEvent(event: AnalyticsDataSource) = setEvent(event)

    fun loadEvent(event: AnalyticsDataSource) = setEvent(event)

    fun build(): Bundle = bundle
}

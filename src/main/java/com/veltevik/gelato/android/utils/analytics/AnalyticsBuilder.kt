package com.veltevik.gelato.android.utils.analytics

import android.os.Bundle

/**
 * Collects the parameters of one or more events into the Bundle that FirebaseAnalyticsHelper
 * logs. Add each event with setEvent.
 */
class AnalyticsBuilder {
    private val bundle = Bundle()

    fun setEvent(event: AnalyticsDataSource): AnalyticsBuilder = apply {
        for ((key, value) in event.toMap()) {
            bundle.putString(key, value)
        }
    }

    fun build(): Bundle = bundle
}

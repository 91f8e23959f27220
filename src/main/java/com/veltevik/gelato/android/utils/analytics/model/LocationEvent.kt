/*
 * Wraps one consent flag as an analytics event, and the nested Builder starts at false, so calling
 * build() without setAgree records a refusal.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource

class LocationEvent(private val agree: Boolean): AnalyticsDataSource {

    class Builder {
        private var agree = false

        fun setAgree(agree: Boolean) = apply { this.agree = agree }

        fun build(): LocationEvent = LocationEvent(agree)
    }

    override fun toMap(): MutableMap<String, String> {
        return hashMapOf<String, String>().apply {
            // The flag is encoded as the string "1" or "0" because the map only holds String
            // values.
            put("agree", if (agree) "1" else "0")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationEvent) return false

        if (agree != other.agree) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns 1 or 0 to match equals, which compares only agree.
        return if (agree) 1 else 0
    }

    override fun toString(): String {
        return "LocationEvent(agree=$agree)"
    }

    companion object {}
}

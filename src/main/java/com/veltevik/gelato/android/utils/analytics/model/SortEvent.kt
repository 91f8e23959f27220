/*
 * Packages a sort choice plus a city and state as an analytics event with the map keys "sort",
 * "location_city" and "location_state". Instances come from the constructor, whose three values
 * default to null, or from the nested Builder. Equality, hashing and toString use all three
 * fields.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.common.utils.LocationUtil
import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource

class SortEvent(
        private val sort: String? = null,
        private val locationCity: String? = null,
        private val locationState: String? = null
): AnalyticsDataSource {

    /**
     * Every key is written even when its value is null, so consumers always see the same three
     * keys.
     */
    override fun toMap(): MutableMap<String, String?> {
        return hashMapOf<String, String?>().apply {
            put("sort", sort)
            put("location_city", locationCity)
            put("location_state", locationState)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortEvent) return false

        if (sort != other.sort) return false
        if (locationCity != other.locationCity) return false
        if (locationState != other.locationState) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-based combination as the other events. With only sort "a" set, the
        // steps give 97, then 3007, then 93217.
        var result = sort?.hashCode() ?: 0
        result = 31 * result + (locationCity?.hashCode() ?: 0)
        result = 31 * result + (locationState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SortEvent(sort=$sort, locationCity=$locationCity, locationState=$locationState)"
    }

    class Builder {
        private var sort: String? = null

        /**
         * Unlike the constructor parameter, setSort accepts only a non-null String.
         */
        fun setSort(sort: String) = apply { this.sort = sort }

        fun useCurrentLocation() = apply {
            val address = LocationUtil.getInstance().address

            address?.run {
                setCountryName(countryName)
                setStateName(adminArea)
            }
        }

        private fun setCountryName(countryName: String) = apply {}

        private fun setStateName(stateName: String) = apply {}

        fun build() = SortEvent(sort)
    }

    companion object {}
}

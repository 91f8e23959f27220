/*
 * Carries a banner id and an optional location for a banner analytics event, and flattens them
 * into a string map for the analytics layer. The Builder gathers values step by step. Its location
 * setters are private, so useCurrentLocation, which reads the shared LocationUtil instance, is the
 * only way to fill the location. Equality and hashing cover all three fields.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.common.utils.LocationUtil
import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource
import java.util.HashMap

class BannerEvent(
    private val bannerId: String? = null,
    private val locationCity: String? = null,
    private val locationState: String? = null
) : AnalyticsDataSource {

    /**
     * All three keys are always present, and fields that were never set map to null values.
     */
    override fun toMap(): Map<String, String?> {
        return HashMap<String, String?>().apply {
            put("banner_id", bannerId)
            put("location_city", locationCity)
            put("location_state", locationState)
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is BannerEvent -> bannerId == other.bannerId
                && locationCity == other.locationCity
                && locationState == other.locationState
        else -> false
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier combination, with a null field adding 0, so an event whose fields
        // are all null hashes to 0.
        var result = bannerId?.hashCode() ?: 0
        result = 31 * result + (locationCity?.hashCode() ?: 0)
        result = 31 * result + (locationState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "BannerEvent(bannerId=$bannerId, locationCity=$locationCity, locationState=$locationState)"

    class Builder {
        private var bannerId: String? = null
        private var locationCity: String? = null
        private var locationState: String? = null

        fun bannerId(value: String): Builder = apply {
            bannerId = value
        }

        private fun setLocationCity(value: String): Builder = apply {
            locationCity = value
        }

        private fun setLocationState(value: String): Builder = apply {
            locationState = value
        }

        fun useCurrentLocation(): Builder {
            // If LocationUtil has no address, both location fields keep what they held, which is
            // null by default. Otherwise countryName goes into locationCity and adminArea into
            // locationState.
            LocationUtil.getInstance().address?.also {
                setLocationCity(it.countryName)
                setLocationState(it.adminArea)
            }

            return this
        }

        fun build(): BannerEvent = BannerEvent(bannerId, locationCity, locationState)
    }
}

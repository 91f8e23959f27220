/*
 * Packages a filter JSON string and a sort value for a design-filter analytics event. It is built
 * through its Builder and turned into a two-key map by toMap. Equality and hashing compare both
 * fields.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource
import java.util.HashMap

class DesignFilterEvent(
    private val filterJson: String? = null,
    private val sort: String? = null
) : AnalyticsDataSource {

    /**
     * Both keys are always put, even when a value is null, so consumers see "filter_json" and
     * "sort" on every event.
     */
    override fun toMap(): Map<String, String?> {
        return HashMap<String, String?>().apply {
            put("filter_json", filterJson)
            put("sort", sort)
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is DesignFilterEvent -> filterJson == other.filterJson
                && sort == other.sort
        else -> false
    }

    override fun hashCode(): Int {
        // For example, with only sort set, result starts at 0 and ends as 31 times 0 plus the hash
        // of sort, which is just that hash.
        var result = filterJson?.hashCode() ?: 0
        result = 31 * result + (sort?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "DesignFilterEvent(filterJson=$filterJson, sort=$sort)"

    class Builder {
        private var filterJson: String? = null
        private var sort: String? = null

        fun setFilterJson(value: String?): Builder = apply {
            filterJson = value
        }

        fun setSort(value: String?): Builder = apply {
            sort = value
        }

        fun build(): DesignFilterEvent = DesignFilterEvent(filterJson, sort)
    }
}

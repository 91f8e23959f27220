/*
 * Describes a design search result for analytics: the search term, referer, whether results exist,
 * the sort and the filter JSON. The Builder collects these, and build() passes them positionally
 * to the constructor, so the argument order there must match the constructor's. toMap flattens
 * them into a five-key string map. Equality and hashing use all five fields.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource
import java.util.HashMap

class DesignSearchResultsEvent(
    private val searchTerm: String? = null,
    private val referer: String? = null,
    private val exists: Boolean? = null,
    private val sort: String? = null,
    private val filterJson: String? = null
) : AnalyticsDataSource {

    override fun toMap(): Map<String, String?> {
        return HashMap<String, String?>().apply {
            put("search_term", searchTerm)
            put("referer", referer)
            // Boolean?.toString() turns true and false into "true" and "false", and turns an unset
            // exists into the text "null" rather than a null map value.
            put("exists", exists.toString())
            put("sort", sort)
            put("filter_json", filterJson)
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is DesignSearchResultsEvent -> searchTerm == other.searchTerm
                && referer == other.referer
                && exists == other.exists
                && sort == other.sort
                && filterJson == other.filterJson
        else -> false
    }

    /**
     * Each step multiplies the running result by 31 before adding the next field's hash, with null
     * counting as 0, so the order of the fields changes the result.
     */
    override fun hashCode(): Int {
        var result = searchTerm?.hashCode() ?: 0
        result = 31 * result + (referer?.hashCode() ?: 0)
        result = 31 * result + (exists?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + (filterJson?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "DesignSearchResultsEvent(searchTerm=$searchTerm, referer=$referer, exists=$exists, sort=$sort, filterJson=$filterJson)"

    class Builder {
        private var searchTerm: String? = null
        private var referer: String? = null
        private var exists: Boolean? = null
        private var sort: String? = null
        private var filterJson: String? = null

        fun setSearchTerm(value: String?): Builder = apply {
            searchTerm = value
        }

        fun setReferer(value: String?): Builder = apply {
            referer = value
        }

        fun setExists(value: Boolean?): Builder = apply {
            exists = value
        }

        fun setSort(value: String?): Builder = apply {
            sort = value
        }

        /**
         * Unlike the other setters, this one takes a non-null String.
         */
        fun setFilterJson(value: String): Builder = apply {
            filterJson = value
        }

        fun build(): DesignSearchResultsEvent = DesignSearchResultsEvent(searchTerm, referer, exists, sort, filterJson)
    }
}

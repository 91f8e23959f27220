/*
 * Holds the type, term and id of a search as an analytics event, built either directly with null
 * defaults or through the chained Builder setters. toMap exposes the three values under snake_case
 * keys, and equals, hashCode and toString all use the same three fields.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource

class SearchEvent(
        private val searchType: String? = null,
        private val searchTerm: String? = null,
        private val searchId: String? = null
): AnalyticsDataSource {

    /**
     * Null fields are stored as null values rather than left out, so the map always has exactly
     * three keys.
     */
    override fun toMap(): HashMap<String, String?> {
        return hashMapOf<String, String?>().apply {
            put("search_type", searchType)
            put("search_term", searchTerm)
            put("search_id", searchId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchEvent) return false

        if (searchType != other.searchType) return false
        if (searchTerm != other.searchTerm) return false
        if (searchId != other.searchId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with multiplier 31, counting null as 0. For example, setting
        // only searchId "a" gives 0, then 0, then 97.
        var result = searchType?.hashCode() ?: 0
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        result = 31 * result + (searchId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchEvent(searchType=$searchType, searchTerm=$searchTerm, searchId=$searchId)"
    }

    class Builder {
        private var searchType: String? = null
        private var searchTerm: String? = null
        private var searchId: String? = null

        /**
         * Each setter returns the same Builder, so calls can be chained in any order, and an unset
         * field stays null.
         */
        fun setSearchId(searchId: String?): Builder {
            this.searchId = searchId
            return this
        }

        fun setSearchTerm(searchTerm: String?): Builder {
            this.searchTerm = searchTerm
            return this
        }

        fun setSearchType(searchType: String?): Builder {
            this.searchType = searchType
            return this
        }

        fun build() = SearchEvent(searchType, searchTerm, searchId)
    }

    companion object {}
}

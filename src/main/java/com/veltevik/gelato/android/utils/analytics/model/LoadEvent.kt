/*
 * Collects the details of a load or search request for analytics: the search term, item, page,
 * filters, sort, category, search id, coordinates, referer and item category. The Builder gathers
 * them step by step. toMap flattens them into a string map and converts numbers and booleans to
 * text. equals and hashCode cover all thirteen constructor fields, address included.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.common.module.GelatoAddress
import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource
import java.util.HashMap

class LoadEvent(
    private val searchTerm: String? = null,
    private val itemId: String? = null,
    private val page: Int? = null,
    private val filterJson: String? = null,
    private val isLast: Boolean? = null,
    private val sort: String? = null,
    private val searchCategory: String? = null,
    private val searchId: Long? = null,
    private val latitude: Double? = null,
    private val longitude: Double? = null,
    private val referer: String? = null,
    private val itemCategory: String? = null,
    private val address: GelatoAddress? = null
) : AnalyticsDataSource {

    /**
     * The address is not put into the map; only the latitude and longitude that the Builder copied
     * from it appear.
     */
    override fun toMap(): Map<String, String?> {
        return HashMap<String, String?>().apply {
            put("search_term", searchTerm)
            put("item_id", itemId)
            // Nullable values passed through toString become text: page 3 gives "3", and an unset
            // page gives "null" instead of a missing value. The same holds for is_last, search_id,
            // latitude, longitude, referer and item_category below.
            put("page", page.toString())
            // Plain String fields are put as they are, so an unset filter JSON stays a null value
            // in the map.
            put("filter_json", filterJson)
            put("is_last", isLast.toString())
            put("sort", sort)
            put("search_category", searchCategory)
            put("search_id", searchId.toString())
            put("latitude", latitude.toString())
            put("longitude", longitude.toString())
            put("referer", referer.toString())
            put("item_category", itemCategory.toString())
        }
    }

    /**
     * Compares every constructor field in order, address included. Identity returns true at once,
     * and any other type gives false.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other is LoadEvent -> searchTerm == other.searchTerm
                && itemId == other.itemId
                && page == other.page
                && filterJson == other.filterJson
                && isLast == other.isLast
                && sort == other.sort
                && searchCategory == other.searchCategory
                && searchId == other.searchId
                && latitude == other.latitude
                && longitude == other.longitude
                && referer == other.referer
                && itemCategory == other.itemCategory
                && address == other.address
        else -> false
    }

    override fun hashCode(): Int {
        var result = searchTerm?.hashCode() ?: 0
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (filterJson?.hashCode() ?: 0)
        result = 31 * result + (isLast?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + (searchCategory?.hashCode() ?: 0)
        result = 31 * result + (searchId?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (referer?.hashCode() ?: 0)
        result = 31 * result + (itemCategory?.hashCode() ?: 0)
        // Address feeds the hash as well, which keeps hashCode consistent with equals.
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LoadEvent(searchTerm=$searchTerm, itemId=$itemId, page=$page, filterJson=$filterJson, isLast=$isLast, sort=$sort, searchCategory=$searchCategory, searchId=$searchId, latitude=$latitude, longitude=$longitude, referer=$referer, itemCategory=$itemCategory, address=$address)"

    /**
     * Each setter returns the same Builder, so calls chain, and a later call to the same setter
     * overwrites the earlier value.
     */
    class Builder {
        private var searchTerm: String? = null
        private var itemId: String? = null
        private var page: Int? = null
        private var filterJson: String? = null
        private var isLast: Boolean? = null
        private var sort: String? = null
        private var searchCategory: String? = null
        private var searchId: Long? = null
        private var latitude: Double? = null
        private var longitude: Double? = null
        private var referer: String? = null
        private var itemCategory: String? = null

        fun setSearchTerm(value: String?): Builder = apply {
            searchTerm = value
        }

        fun setItemId(value: String?): Builder = apply {
            itemId = value
        }

        fun setPage(value: Int?): Builder = apply {
            page = value
        }

        fun setFilterJson(value: String?): Builder = apply {
            filterJson = value
        }

        fun setIsLast(value: Boolean?): Builder = apply {
            isLast = value
        }

        fun setSort(value: String?): Builder = apply {
            sort = value
        }

        fun setSearchCategory(value: String?): Builder = apply {
            searchCategory = value
        }

        fun setSearchId(value: Long?): Builder = apply {
            searchId = value
        }

        /**
         * A null address leaves the coordinates untouched, so an earlier value survives. Otherwise
         * only latitude and longitude are copied, and the GelatoAddress itself is not kept.
         */
        fun setLocation(value : GelatoAddress?): Builder = apply {
            if (value != null) {
                latitude = value.latitude
                longitude = value.longitude
            }
        }

        fun setReferer(value: String?): Builder = apply {
            referer = value
        }

        fun setItemCategory(value: String?): Builder = apply {
            itemCategory = value
        }

        /**
         * Arguments follow the constructor's parameter order. Address is not passed, so it takes
         * its default of null.
         */
        fun build(): LoadEvent = LoadEvent(
            searchTerm,
            itemId,
            page,
            filterJson,
            isLast,
            sort,
            searchCategory,
            searchId,
            latitude,
            longitude,
            referer,
            itemCategory
        )
    }
}

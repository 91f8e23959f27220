/*
 * Describes an item and the list it appears in, plus a referer, as an analytics event with five
 * snake_case map entries. The primary constructor accepts nulls, but the nested Builder replaces
 * every unset or null field with an empty string before constructing, so events made by the
 * Builder never carry null values. Equality, hashing and toString use all five fields.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource

class StandardEvent(
    private val itemCategory: String?,
    private val itemId: String?,
    private val listCategory: String?,
    private val listId: String?,
    private val referer: String?
): AnalyticsDataSource {

    /**
     * Fields start as null and are converted only in build(), so a setter can be passed null to
     * clear an earlier value.
     */
    class Builder {
        private var itemCategory: String? = null
        private var itemId: String? = null
        private var listCategory: String? = null
        private var listId: String? = null
        private var referer: String? = null

        /**
         * Setters return this for chaining, and the last call for a field wins.
         */
        fun setItemCategory(itemCategory: String?): Builder {
            this.itemCategory = itemCategory
            return this
        }

        fun setItemId(itemId: String?): Builder {
            this.itemId = itemId
            return this
        }

        fun setListCategory(listCategory: String?): Builder {
            this.listCategory = listCategory
            return this
        }

        fun setListId(listId: String?): Builder {
            this.listId = listId
            return this
        }

        fun setReferer(referer: String?): Builder {
            this.referer = referer
            return this
        }

        /**
         * Each null is replaced by an empty string here, so downstream maps built from a
         * Builder-made event hold empty strings where a constructor-made event could hold nulls.
         */
        fun build() = StandardEvent(
            itemCategory = this.itemCategory ?: "",
            itemId = this.itemId ?: "",
            listCategory = this.listCategory ?: "",
            listId = this.listId ?: "",
            referer = this.referer ?: ""
        )
    }

    /**
     * Keys are written unconditionally, so the map always has five entries whatever the field
     * values are.
     */
    override fun toMap(): HashMap<String, String?> {
        return hashMapOf<String, String?>().apply {
            put("item_category", itemCategory)
            put("item_id", itemId)
            put("list_category", listCategory)
            put("list_id", listId)
            put("referer", referer)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardEvent) return false

        if (itemCategory != other.itemCategory) return false
        if (itemId != other.itemId) return false
        if (listCategory != other.listCategory) return false
        if (listId != other.listId) return false
        if (referer != other.referer) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the five hashes left to right with multiplier 31, counting null as 0. Events that
        // are equal field by field therefore get the same hash.
        var result = itemCategory?.hashCode() ?: 0
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (listCategory?.hashCode() ?: 0)
        result = 31 * result + (listId?.hashCode() ?: 0)
        result = 31 * result + (referer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StandardEvent(itemCategory=$itemCategory, itemId=$itemId, listCategory=$listCategory, listId=$listId, referer=$referer)"
    }

    companion object {}
}

/*
 * Holds a filter category and name, plus a bizarea category and name, for a filter analytics
 * event. Values come in through the Builder, and build() hands them to the constructor in order.
 * toMap exposes them under four snake_case keys, with null for anything unset. equals and hashCode
 * cover the same four fields, so two events built with the same values are equal.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource
import java.util.HashMap

class FilterEvent(
    private val filterCategory: String? = null,
    private val filterName: String? = null,
    private val bizareaCategory: String? = null,
    private val bizareaName: String? = null
) : AnalyticsDataSource {

    override fun toMap(): Map<String, String?> {
        return HashMap<String, String?>().apply {
            put("filter_category", filterCategory)
            put("filter_name", filterName)
            put("bizarea_category", bizareaCategory)
            put("bizarea_name", bizareaName)
        }
    }

    /**
     * Identity is checked first, and any object that is not a FilterEvent, null included, is
     * unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is FilterEvent -> filterCategory == other.filterCategory
                && filterName == other.filterName
                && bizareaCategory == other.bizareaCategory
                && bizareaName == other.bizareaName
        else -> false
    }

    override fun hashCode(): Int {
        // With all four fields null, every step adds 0, so the hash is 0.
        var result = filterCategory?.hashCode() ?: 0
        result = 31 * result + (filterName?.hashCode() ?: 0)
        result = 31 * result + (bizareaCategory?.hashCode() ?: 0)
        result = 31 * result + (bizareaName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "FilterEvent(filterCategory=$filterCategory, filterName=$filterName, bizareaCategory=$bizareaCategory, bizareaName=$bizareaName)"

    class Builder {
        private var filterCategory: String? = null
        private var filterName: String? = null
        private var bizareaCategory: String? = null
        private var bizareaName: String? = null

        fun setFilterCategory(value: String?): Builder = apply {
            filterCategory = value
        }

        fun setFilterName(value: String?): Builder = apply {
            filterName = value
        }

        fun setBizareaCategory(value: String?): Builder = apply {
            bizareaCategory = value
        }

        /**
         * Takes a non-null String, so a caller holding a nullable name must check it before
         * calling. Leaving this unset keeps bizareaName null.
         */
        fun setBizareaName(value: String): Builder = apply {
            bizareaName = value
        }

        fun build(): FilterEvent = FilterEvent(filterCategory, filterName, bizareaCategory, bizareaName)
    }
}

/*
 * Groups business areas under one category and sorts categories by displayOrder. Each instance
 * gets its own insertion-ordered id map.
 */
package com.veltevik.gelato.android.shop.dto

import androidx.annotation.Keep

@Keep
data class BizAreaCategory(
    val id : Long? = null,
    val imageUrl : String? = null,
    val imageUrlSelected : String? = null,
    val name : String? = null,
    val isActive : Boolean = false,
    val displayOrder : Int? = null,
    val items : List<BizArea>? = null,
    val bizAreaMap : LinkedHashMap<Long, BizArea> = LinkedHashMap()
) : Comparable<BizAreaCategory> {
    fun hasBizArea(id: Long): Boolean {
        // This checks only bizAreaMap, so an area present only in items returns false.
        return bizAreaMap.containsKey(id)
    }

    override fun compareTo(other: BizAreaCategory): Int {
        // Both displayOrder values must be set; for example, 4 against 1 gives 3, so this category
        // sorts after.
        return displayOrder!! - other.displayOrder!!
    }
}

/*
 * Holds one mutable business area with an optional parent category. isEmpty flags a placeholder by
 * a sentinel id, and compareTo sorts areas by displayOrder.
 */
package com.veltevik.gelato.android.shop.dto

import androidx.annotation.Keep

@Keep
data class BizArea(
    var id: Long? = null,
    var categoryId: Int? = null,
    var imageUrl: String? = null,
    var imageUrlSelected: String? = null,
    var isActive: Boolean = false,
    var name: String? = null,
    var shortName: String? = null,
    var displayOrder: Int? = null,
    var isVisible: Boolean = false,
    var category: BizAreaCategory? = null,
    ) : Comparable<BizArea> {
    companion object {
        const val emptyId: Long = -999
    }

    fun isEmpty(): Boolean {
        // Only an id of exactly -999 counts as empty, so a null id is not empty.
        return (id != null && id == emptyId)
    }

    override fun compareTo(other: BizArea): Int {
        // Both displayOrder values must be set, otherwise the !! throws; for example, 3 against 5
        // gives -2, so 3 sorts first.
        return displayOrder!! - other.displayOrder!!
    }
}

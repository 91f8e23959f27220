/*
 * Holds one shop's event group with nullable fields and defaults. A null event list counts as zero
 * events, so hasAnyEvents is true only when events is non-empty.
 */
package com.veltevik.gelato.android.shop.dto

import androidx.annotation.Keep

@Keep
data class ShopEventGroup(
	val beginDate: String? = null,
	val createdBy: String? = null,
	val createdDate: String? = null,
	val endDate: String? = null,
	val eventTypes: List<ShopEventType>? = null,
	val events: List<ShopEvent>? = null,
	val id: Int = 0,
	val isActive: Boolean = false,
	val lastModifiedBy: String? = null,
	val lastModifiedDate: String? = null,
	val name: String? = null,
	val shopId: Int = 0
){
	fun hasAnyEvents(): Boolean {
		return eventCount > 0
	}

	val eventCount: Int
		get() = events?.size ?: 0
}

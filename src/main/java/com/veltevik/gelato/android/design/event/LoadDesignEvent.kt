/*
 * Carries a list of design summaries with an event type, a total count and a cursor; every field
 * has a default.
 */
package com.veltevik.gelato.android.design.event

import com.veltevik.gelato.android.data.remote.DesignAbstract

data class LoadDesignEvent(
    val items: List<DesignAbstract>? = null,
    val eventType: LoadDesignEventType? = null,
    val totalCount: Long = 0,
    val cursor: String? = null
)

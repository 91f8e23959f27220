/*
 * Event with an optional design and scrap flag; Java sees getIsScrap.
 */
package com.veltevik.gelato.android.my.event

import com.veltevik.gelato.android.data.remote.Design

data class DesignScrapEvent (
    val design: Design? = null,
    @get:JvmName("getIsScrap") val isScrap: Boolean? = null
)

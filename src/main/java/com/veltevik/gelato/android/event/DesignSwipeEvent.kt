/*
 * Event carrying a design id, which may be null, and an index.
 */
package com.veltevik.gelato.android.event

data class DesignSwipeEvent(val designId: String?, val index: Int)

/*
 * Image with a single url, answering BaseImage with that url and its stored size; the accessors
 * never read isActive.
 */
package com.veltevik.gelato.android.common.dto

import androidx.annotation.Keep

@Keep
data class LegacyImage(
    var url: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var isActive: Boolean? = null) : BaseImage {

    override fun getImageUrl(): String? {
        return url
    }

    override fun getImageWidth(): Int? {
        return width
    }

    override fun getImageHeight(): Int? {
        return height
    }
}

/*
 * Image whose BaseImage accessors return the large URL and stored size.
 */
package com.veltevik.gelato.android.common.dto

import androidx.annotation.Keep

@Keep
data class Image(
    var originalUrl: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var largeUrl: String? = null,
) : BaseImage {

    /**
     * Returns null whenever largeUrl is unset, even if originalUrl is present.
     */
    override fun getImageUrl(): String? {
        return largeUrl
    }

    override fun getImageWidth(): Int? {
        return width
    }

    override fun getImageHeight(): Int? {
        return height
    }

}

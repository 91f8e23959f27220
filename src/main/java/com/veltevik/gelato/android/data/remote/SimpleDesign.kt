/*
 * Implements DesignAbstract for a design holding a numeric id and an image.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep
import com.veltevik.gelato.android.common.dto.BaseImage
import com.veltevik.gelato.android.common.dto.Image

@Keep
data class SimpleDesign(@JvmField val id: Long,
                        @JvmField val image: Image) : DesignAbstract {
    /**
     * Converts the Long id to decimal text, so 42 gives "42".
     */
    override fun getId(): String = id.toString()

    override fun getImage(): BaseImage = image
}

/*
 * Holds one design as Gson reads it from JSON, with the "id" and "image" keys mapped onto designId
 * and designImage. Every field is nullable and defaults to null, so any part of the payload may be
 * absent. It implements DesignAbstract by turning the numeric id into a string and serving imageL
 * as the image.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.veltevik.gelato.android.common.dto.BaseImage
import com.veltevik.gelato.android.common.dto.LegacyImage
import com.veltevik.gelato.android.design.dto.DesignKeyword
import com.veltevik.gelato.android.design.dto.SourceChannelAccount
import com.veltevik.gelato.android.shop.dto.Shop

@Keep
data class Design(
    @SerializedName("id") @set:JvmName("setId") var designId: Long? = null,
    var sourceCreatedDate: String? = null,
    var scrapCount: Int? = null,
    var sourceChannelAccountId: Int? = null,
    var sourceChannelAccount: SourceChannelAccount? = null,
    var viewCount: Int? = null,
    var keywords: List<DesignKeyword>? = null,
    @SerializedName("image") var designImage: LegacyImage? = null,
    var imageL: LegacyImage? = null,
    var imageS: LegacyImage? = null,
    var shop: Shop? = null,
    var isLiked: Boolean? = null,
    var isScraped: Boolean? = null
) : DesignAbstract {

    override fun getId(): String {
        // A missing id yields the text "null", because Kotlin's toString on a null Long returns
        // that string.
        return designId.toString()
    }

    // The large image is exposed as the design's image; an empty image stands in when it is missing.
    override fun getImage(): BaseImage {
        return imageL ?: LegacyImage()
    }
}

/*
 * Describes a filter option by name and count, with optional normal and selected images.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep
import com.veltevik.gelato.android.common.dto.Image

@Keep
data class Filter(val name: String,
                  val count: Int,
                  val image: Image? = null,
                  val selectedImage: Image? = null)

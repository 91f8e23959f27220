/*
 * Carries one help inquiry as nullable text fields that default to null, and @Keep keeps the class
 * from being removed or renamed by code shrinking.
 */
package com.veltevik.gelato.android.my.settings.help.dto

import androidx.annotation.Keep

@Keep
data class InquiryDTO(
    val category: String? = null,
    val channel: String? = null,
    val content: String? = null,
    val email: String? = null,
    val status: String? = null,
)

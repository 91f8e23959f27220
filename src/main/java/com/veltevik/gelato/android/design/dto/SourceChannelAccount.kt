/*
 * Pairs an account name with its profile image; both are mutable and may be null.
 */
package com.veltevik.gelato.android.design.dto

import androidx.annotation.Keep
import com.veltevik.gelato.android.common.dto.LegacyImage

@Keep
data class SourceChannelAccount(
    var accountName: String? = null,
    var accountProfileImage: LegacyImage? = null,
)

/*
 * Bundles app type, version name and version code, each with a default.
 */
package com.veltevik.gelato.android.data.remote

import androidx.annotation.Keep

@Keep
data class AppVersionInfo(
    var appType: String = "GELATO_CONSUMER",
    var version: String = "1.7.6",
    var versionCode: Int = 61
)

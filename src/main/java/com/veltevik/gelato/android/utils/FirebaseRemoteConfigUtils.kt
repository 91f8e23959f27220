package com.veltevik.gelato.android.utils

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.veltevik.gelato.android.GelatoApplication
import com.veltevik.gelato.android.R
import org.xmlpull.v1.XmlPullParser

object FirebaseRemoteConfigUtils {

    fun fetchAndActivateConfig() {
        if (!hasFirebaseApp()) return
        FirebaseRemoteConfig.getInstance().run {
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
            // Values from this XML are returned until fetched values are activated.
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate()
        }
    }

    fun getString(key: String): String {
        // Reads the currently active value, which is the XML default before activation.
        if (!hasFirebaseApp()) return defaultValue(key)
        return FirebaseRemoteConfig.getInstance().getString(key)
    }

    // Without a configured FirebaseApp, remote config is unavailable and the defaults apply.
    private fun hasFirebaseApp() = FirebaseApp.getApps(GelatoApplication.getInstance()).isNotEmpty()

    /**
     * The value for key in R.xml.remote_config_defaults (entry/key/value elements), or "".
     */
    private fun defaultValue(key: String): String {
        val parser = GelatoApplication.getInstance().resources.getXml(R.xml.remote_config_defaults)
        var tag: String? = null
        var currentKey: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> currentKey = parser.text
                    "value" -> if (currentKey == key) return parser.text
                }
            }
        }
        return ""
    }
}

package com.veltevik.gelato.android.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.veltevik.gelato.android.R

object FirebaseRemoteConfigUtils {

    fun fetchAndActivateConfig() {
        FirebaseRemoteConfig.getInstance().run {
            setConfigSettings(FirebaseRemoteConfigSettings.Builder().build())
            // Values from this XML are returned until fetched values are activated.
            setDefaults(R.xml.remote_config_defaults)
            c()
        }
    }

    fun getString(key: String): String {
        // Reads the currently active value, which is the XML default before activation.
        return FirebaseRemoteConfig.getInstance().getString(key)
    }
}

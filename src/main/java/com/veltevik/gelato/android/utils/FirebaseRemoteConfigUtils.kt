/*
 * Thin wrapper over the Remote Config singleton.
 */
package com.veltevik.gelato.android.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.veltevik.gelato.android.R

object FirebaseRemoteConfigUtils {

    /**
     * Settings, defaults and fetch are all started asynchronously and never awaited, so getString
     * can return the XML defaults until the fetched values are activated.
     */
    fun fetchAndActivateConfig() {
        FirebaseRemoteConfig.getInstance().run {
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate()
        }
    }

    fun getString(key: String): String {
        return FirebaseRemoteConfig.getInstance().getString(key)
    }
}

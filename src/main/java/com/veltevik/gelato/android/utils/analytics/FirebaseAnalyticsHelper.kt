/*
 * Sends analytics events to Firebase and echoes each one to Timber at warning level. The helper
 * keeps the last screen passed to logScreen in currentScreen, which starts as "Splash". It tags
 * event bundles with that screen under "screen_class". logScreen has to run when a screen appears
 * so that later logEvent calls carry the right screen; logEventWithScreen calls it itself when it
 * is given a new screen name.
 */
package com.veltevik.gelato.android.utils.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class FirebaseAnalyticsHelper(
    context: Context
) {

    companion object {
        private const val screenAppearEvent = "screen_appear"
    }

    private val analytics = FirebaseAnalytics.getInstance(context)
    /**
     * Read by logEvent and logEventWithScreen, and changed only by logScreen.
     */
    private var currentScreen = "Splash"

    fun logScreen(activity: Activity, screenClass: String) {

        currentScreen = screenClass
        analytics.setCurrentScreen(activity, screenClass, null)
        analytics.logEvent(screenAppearEvent, Bundle().apply {
            putString("screen_class", screenClass)
        })
        Timber.w("firebase log : ${screenAppearEvent} screen name : $screenClass")
    }

    fun logAppOpen() {
        Timber.w("firebase log : app_open")
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
    }

    fun logLoginClick() {
        logEvent("login_click")
    }

    fun logSignUpClick() {
        logEvent("sign_up_click")
    }

    fun logStartFacebookClick() {
        logEvent("start_facebook_click")
    }

    fun logEvent(eventName: String, bundle: Bundle? = null) {
        Timber.w("firebase log : $eventName $bundle screen name : $currentScreen")
        // With a null bundle nothing is attached, so the event reaches Firebase without a
        // screen_class.
        bundle?.putString("screen_class", currentScreen)
        analytics.logEvent(eventName, bundle)
    }

    fun logEventWithScreen(eventName: String, bundle: Bundle? = null, activity: Activity, screenValue: String? = null) {

        // Calling logScreen here first sends a screen_appear event and updates currentScreen, so
        // passing the same screen name again logs no extra screen event.
        if (screenValue != null && screenValue != currentScreen) {
            logScreen(activity, screenValue)
        }

        Timber.w("firebase log : $eventName $bundle screen name : $screenValue")

        if (bundle != null) {
            if (screenValue != null) {
                bundle.putString("screen_class", screenValue)
            } else {
                bundle.putString("screen_class", currentScreen)
            }
        }

        analytics.logEvent(eventName, bundle)
    }

    fun logBack() {
        logEvent("back")
    }
}

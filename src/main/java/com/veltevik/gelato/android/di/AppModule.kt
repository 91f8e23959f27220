package com.veltevik.gelato.android.di

import android.app.Application
import android.content.Context

import com.veltevik.gelato.android.data.local.SharedPreferenceManager
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper

/**
 * AppModule
 * Application 내에서 전반적으로 사용되는 객체들을 띄워주는 Component입니다.
 */
class AppModule {

    /**
     * 1. Application에 대한 Context를 Provide해주는 Module
     */
    fun provideContext(
        application: Application
    ): Context {
        // The Application context is returned, so objects built from it can outlive any screen.
        return application.applicationContext
    }

    /**
     * 2. SharedPreference Module
     */
    fun provideSharedPreferenceManager(
        context: Context
    ) : SharedPreferenceManager {
        // A new manager is built on every call; nothing here caches it.
        return SharedPreferenceManager(
            context
        )
    }

    /**
     * 3. Firebase Analytics Helper
     */
    fun provideFirebaseAnalyticsHelper(
        context: Context
    ) : FirebaseAnalyticsHelper {
        return FirebaseAnalyticsHelper(
            context
        )
    }
}

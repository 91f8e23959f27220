package com.veltevik.gelato.android.di

import com.veltevik.gelato.android.api.AuthApi
import com.veltevik.gelato.android.api.ServiceApi

import retrofit2.Retrofit

/**
 * ApiModule
 * Retrofit과 Api Interface를 연결하는 Component입니다.
 */
class ApiModule {
    /**
     * 1-1. AuthApi를 띄우기 위한 Module
     * Retrofit를 받아 이 Retrofit에 대한 API형태로 객체를 반환합니다.
     */
    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        // The host comes from the base URL of the Retrofit passed in, so the Auth Retrofit must be
        // used here.
        return retrofit.create(AuthApi::class.java)
    }

    /**
     * 1-2. ServiceApi를 띄우기 위한 Module
     * Retrofit를 받아 이 Retrofit에 대한 API형태로 객체를 반환합니다.
     */
    fun provideServiceApi(retrofit: Retrofit): ServiceApi {
        return retrofit.create(ServiceApi::class.java)
    }
}

package com.veltevik.gelato.android.di

import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * RetrofitModule
 * 방식에 맞게 다른 Instance의 Retrofit을 생성하기 위한 Module입니다.
 */
class RetrofitModule {
    /** The setting -Dgelato.backend.url points both services at one local backend (its /api/). */
    private fun baseUrl(given: String) = System.getProperty("gelato.backend.url")?.let { it.trimEnd('/') + "/api/" } ?: given

    /**
     * 1-1. Auth용 Retrofit을 위한 Module
     * OkHttpClient, Observable Converer, JsonConverter를 받아 만들 수 있습니다.
     */
    fun getAuthRetrofit
                (
        okHttpClient: OkHttpClient,
        callAdapter: CallAdapter.Factory,
        converter: Converter.Factory
    ): Retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl("https://auth.app.example/api/"))
                .client(okHttpClient)
                .addCallAdapterFactory(callAdapter)
                .addConverterFactory(converter)
                .build()


    /**
     * 1-2. Api용 Retrofit을 위한 Module
     * OkHttpClient, Observable Converer, JsonConverter를 받아 만들 수 있습니다.
     */
    fun getServiceRetrofit
                (
        okHttpClient: OkHttpClient,
        callAdapter: CallAdapter.Factory,
        converter: Converter.Factory
    ): Retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl("https://api.app.example/api/"))
                .client(okHttpClient)
                .addCallAdapterFactory(callAdapter)
                .addConverterFactory(converter)
                .build()


    /**
     * 2. RxJava Adapter Module
     * Rx를 이용할 경우 Retrofit에 CallAdapter.Factory로 넣어주어야 할 Module입니다.
     * 이의 경우 현재 API에서 (Interface에서) Rx를 사용하고 있는지 사용하지 않고 있는지에 따라
     * 생기거나 생기지 않을 수 있습니다.
     */
    fun provideCallAdapterFactory(): CallAdapter.Factory =
        RxJava2CallAdapterFactory.createAsync()

    /**
     * 3. Gson Converter Module
     * API의 Response를 JSON형태에서 자신이 지정한 Class로 Parsing해주는 Gson Converter를 사용하기 위한 Module입니다.
     * parsing 형태에 따라 GsonConverter일 수도 있고, 다른 형태일 수 있습니다.
     */
    fun provideConverterFactory(): Converter.Factory =
        GsonConverterFactory.create()
}

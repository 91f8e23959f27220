/*
 * Builds the pieces of an OkHttpClient and then assembles them. The trust managers come from the
 * system's default certificate store. The header interceptor is built from the access token in
 * SharedPreferenceManager. provideOkHttpClient combines a TLS context made from the trust managers
 * with that interceptor, so the trust managers and interceptor must be obtained first.
 */
package com.veltevik.gelato.android.di

import android.content.Context

import com.veltevik.gelato.android.data.local.SharedPreferenceManager
import com.veltevik.gelato.android.utils.network.OkHttpInterceptor

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttpModule
 * OkHttp의 생성하기 위한 Module입니다.
 */
class OkHttpModule {
    /**
     * 1. HttpLoggingInterceptor
     * API 요청에 대한 로깅을 하기 위한 Module
     */

    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * 2. TrustManager
     * 시스템 기본 인증서 저장소를 사용하는 TrustManager를 제공합니다.
     */
    fun provideTrustManager(): Array<TrustManager> {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers
    }

    /**
     * 3. OkHttpInterceptor
     * OkHttp에서 발생하는 Request에 Header를 붙이기 위한 Interceptor를 정의합니다.
     */
    fun provideOkHttpInterceptor(context: Context, sharedPreferenceManager: SharedPreferenceManager): OkHttpInterceptor {
        // The token is read once, when this method runs, and passed to the interceptor as a value.
        var token = sharedPreferenceManager.getAccessToken()
        return OkHttpInterceptor(context, token)
    }

    /**
     * 4. OkHttpClient
     * 위에서 생성한 LoggingInterceptor와 TrustManager를 받아 OkHttpClient객체를 생성하는 Module입니다.
     */
    fun provideOkHttpClient(
        trustManager: Array<TrustManager>,
        loggingInterceptor: HttpLoggingInterceptor,
        okHttpInterceptor: OkHttpInterceptor
    ): OkHttpClient {
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers means no client certificate is offered; the given trust managers
        // decide which server certificates are accepted.
        sslContext.init(null, trustManager, SecureRandom())
        val builder = OkHttpClient.Builder()
        // The first trust manager is cast to X509TrustManager, so an empty array or a non-X509
        // first entry fails here.
        return builder
            .sslSocketFactory(sslContext.socketFactory, trustManager[0] as X509TrustManager)
            .addInterceptor(okHttpInterceptor)
            .build()
    }
}

/*
 * Base Single observer that sends unexpected failures to Crashlytics but stays quiet on network
 * and HTTP errors.
 */
package com.veltevik.gelato.android.utils

import com.crashlytics.android.Crashlytics
import io.reactivex.observers.DisposableSingleObserver
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Single observer that reports unexpected errors and unsuccessful responses to Crashlytics
 */
abstract class BaseDisposableSingleObserver<T> : DisposableSingleObserver<T>() {

    private val errorHeaderKey = "X-GELATO-ERROR"

    override fun onError(e: Throwable) {
        if (e !is UnknownHostException && e !is ConnectException && e !is SocketTimeoutException && e !is HttpException) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Only Retrofit Responses with a non-2xx code are reported. Subclasses that override these
     * methods must call super to keep this reporting.
     */
    override fun onSuccess(t: T) {
        if (t is Response<*>) {
            val response = t
            if (!response.isSuccessful) {
                // The message is the status code, the error header and the body on separate lines,
                // with empty text for a missing header or body.
                Crashlytics.logException(Throwable("${response.code()}\n${response.headers()[errorHeaderKey] ?: ""}\n${response.body() ?: ""}"))
            }
        }
    }
}

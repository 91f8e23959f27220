/*
 * Adds JSON, bearer-token and device headers to each outgoing OkHttp request. When a non-auth
 * request gets a 401, it obtains a new token and replays the request once. The token sits in a
 * companion-object field shared by all instances, which the constructor and both token calls
 * overwrite. Renewal tries the refresh token first and then a guest sign-in, each as a blocking
 * call. A lock makes concurrent 401 handlers renew one at a time.
 */
package com.veltevik.gelato.android.utils.network

import android.content.Context
import com.veltevik.gelato.android.auth.dto.AuthRequest
import com.veltevik.gelato.android.common.module.auth.AuthManager
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter
import com.veltevik.gelato.android.common.utils.DeviceUtil
import com.veltevik.gelato.android.common.utils.GsonConvertor
import com.veltevik.gelato.android.data.remote.AppVersionInfo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class OkHttpInterceptor(private val context: Context, accessToken: String) : Interceptor {

    /**
     * Because the field is shared, creating an interceptor replaces the token used by every
     * existing instance.
     */
    init {
        OkHttpInterceptor.accessToken = accessToken
    }

    private val lock = ReentrantLock()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = buildRequest(chain)

        var response = chain.proceed(request)

        // Auth endpoints skip the 401 handling, so a failed sign-in or refresh does not start
        // another token request.
        if (isAuthRequest(request)) {
            return response
        }

        // On 401, refresh the token (falling back to a guest token) and retry once
        if (response.code() == 401) {
            lock.withLock {
                // The guest sign-in runs only when the refresh returns something other than 200.
                // If both fail, the original 401 response is returned unchanged.
                if (
                    refreshAccessToken() != 200 &&
                    fetchGuestToken() != 200
                ) {
                    return response
                }

                // Reloads the token from AuthManager, where the successful call just saved its
                // response.
                accessToken = AuthManager.getAccessTokenSafe()
                // The first response is closed before proceeding again so that its body and
                // connection are released.
                response.close()
                // The request is rebuilt from the chain's original request, so the retry carries
                // the new token unless the caller set its own Authorization header.
                response = chain.proceed(buildRequest(chain))
            }
        }

        return response
    }

    private fun buildRequest(chain: Interceptor.Chain): Request {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        addJsonHeaders(requestBuilder)
        addAuthorizationHeader(original, requestBuilder)
        addDeviceHeaders(requestBuilder)

        return  requestBuilder.build()
    }

    private fun fetchGuestToken(): Int {
        val authRequest = AuthRequest.buildGuestAccessTokenRequest()

        RestfulAdapter.getInstance().authApi
            .signin(authRequest, authRequest.authorizationHeader)
            .retry(3L)
            .subscribeOn(Schedulers.io())
            .blockingGet()?.let {
                // Logs out as soon as any response arrives, before its status is checked.
                AuthManager.logout()

                val response = it.body()

                if (it.isSuccessful && response != null) {
                    response.authRequest = authRequest
                    accessToken = response.accessToken
                    AuthManager.saveAuthResponse(response)
                }

                return it.code()
            }

        // A return of 0 means no response came back, and the caller treats it like any other
        // non-200 code.
        return 0
    }

    private fun addJsonHeaders(requestBuilder: Request.Builder) {
        requestBuilder.run {
            addHeader("Accept", "application/json")
            addHeader("Content-type", "application/json")
        }
    }

    private fun addAuthorizationHeader(original: Request, requestBuilder: Request.Builder) {
        // An existing Authorization header is kept, and only a missing or empty one is filled with
        // the shared token.
        if (original.header("Authorization").isNullOrEmpty()) {
            requestBuilder.addHeader("Authorization", String.format("Bearer %s", accessToken))
        }
    }

    private fun refreshAccessToken(): Int {
        val authRequest = AuthRequest.buildRefreshTokenRequest(AuthManager.getRefreshTokenSafe())

        // retry(3L) resubscribes up to three more times on error, and blockingGet holds this
        // thread until the io scheduler delivers a result.
        RestfulAdapter.getInstance().authApi
                .signin(authRequest, authRequest.authorizationHeader)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .blockingGet()?.let {
                    val response = it.body()

                    if (it.isSuccessful && response != null) {
                        response.authRequest = authRequest
                        accessToken = response.accessToken
                        AuthManager.saveAuthResponse(response)
                    }

                    return it.code()
                }

        return 0
    }

    /**
     * Add device info to network header
     *
     * @param requestBuilder request builder
     */
    private fun addDeviceHeaders(requestBuilder: Request.Builder) {
        requestBuilder.run {
            addHeader("X-GELATO-UUID", DeviceUtil.getDeviceId(context))
            addHeader("X-GELATO-DVC", GsonConvertor.toJson(DeviceUtil.createBasicDeviceInfo()))
            addHeader("X-GELATO-APP", GsonConvertor.toJson(AppVersionInfo()))
        }
    }

    private fun isAuthRequest(request: Request): Boolean {
        // Matches exact encoded paths, so "/api/oauth/token/" with a trailing slash does not count
        // as an auth request.
        return request.url().encodedPath() == "/api/oauth/token" ||
                request.url().encodedPath() == "/api/social/signin" ||
                request.url().encodedPath() == "/api/social/signup"
    }

    companion object {
        var accessToken: String = ""
    }
}

/*
 * Holds the sign-in method for an auth analytics event and turns it into a one-entry map keyed
 * "method". The Builder is the way to set that method, and equality and hashing use only it.
 */
package com.veltevik.gelato.android.utils.analytics.model

import com.veltevik.gelato.android.utils.analytics.AnalyticsDataSource
import java.util.HashMap

class AuthEvent(
    private val method: String? = null
) : AnalyticsDataSource {

    override fun toMap(): Map<String, String?> {
        return HashMap<String, String?>().apply {
            put("method", method)
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is AuthEvent -> method == other.method
        else -> false
    }

    override fun hashCode(): Int = method?.hashCode() ?: 0

    override fun toString(): String = "AuthEvent(method=$method)"

    class Builder {
        private var method: String? = null

        /**
         * Without this call, build() yields a null method, which toMap still puts under "method".
         */
        fun useFacebook(): Builder = apply {
            method = "facebook"
        }

        fun build(): AuthEvent =
            AuthEvent(method)
    }
}

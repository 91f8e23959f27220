/*
 * Glide request listener that never consumes a result and reports image load failures to
 * Crashlytics unless one of the root causes is a network error.
 */
package com.veltevik.gelato.android.utils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.crashlytics.android.Crashlytics
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class BaseRequestListener<T> : RequestListener<T> {
    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        e?.let { glideException ->
            if (glideException.rootCauses.any { it is UnknownHostException || it is ConnectException || it is SocketTimeoutException }) {
                return@let
            } else {
                // Logs the model first as context for the exception, but only when it is a String;
                // any other model type logs null.
                Crashlytics.log(model as? String)
                // Prefers the underlying cause and falls back to the Glide exception when there is
                // none.
                Crashlytics.logException(glideException.cause ?: glideException)
            }
        }

        // don't stop image loading chain
        return false
    }

}

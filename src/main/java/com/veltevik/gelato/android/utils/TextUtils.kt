/*
 * Parses an HTML string into a Spanned using legacy HTML mode on every API level.
 */
package com.veltevik.gelato.android.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * Util for text
 */
object TextUtils {

    fun fromHtml(html: String): Spanned {
        val result: Spanned
        // The flags overload exists only from API 24, so older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            result = Html.fromHtml(html)
        }
        return result
    }
}

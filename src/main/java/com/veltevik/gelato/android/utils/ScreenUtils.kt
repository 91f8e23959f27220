package com.veltevik.gelato.android.utils

import android.content.res.Resources

/**
 * Size of the device screen in pixels.
 */
object ScreenUtils {
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels
}

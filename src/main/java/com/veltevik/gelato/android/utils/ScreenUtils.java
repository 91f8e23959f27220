package com.veltevik.gelato.android.utils;

import android.content.res.Resources;

/**
 * Size of the device screen in pixels, reached through INSTANCE.
 */
public class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}

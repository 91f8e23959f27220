package com.veltevik.gelato.android.utils;

import android.content.res.Resources;

/**
 * Size of the device screen in pixels. Callers reach it through INSTANCE; Companion, companion
 * and screenWidth() are the other forms they use.
 */
public class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();
    public static final ScreenUtils Companion = INSTANCE;
    public static final ScreenUtils companion = INSTANCE;

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth() {
        return INSTANCE.getScreenWidth();
    }
}

/*
 * Turns the window's fullscreen flag on or off. The context must be an AppCompatActivity, since it
 * is cast directly to reach the window.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class WindowUtil {
    public static void setFullScreen(Context context, boolean enabled) {
        if (enabled) {
            ((AppCompatActivity)context).getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ((AppCompatActivity)context).getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}

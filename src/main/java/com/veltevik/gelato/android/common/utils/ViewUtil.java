/*
 * Converts dp to fractional pixels by scaling with densityDpi over 160, and requires a non-null
 * context.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ViewUtil {
    public static float dpToPx(float dp, Context context){
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}

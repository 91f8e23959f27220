/*
 * Converts dp to pixels by scaling with densityDpi over the 160 dpi baseline; a null context
 * yields 0.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class UnitConvertUtil {

    public static int dpToPx(int dp, Context context) {
        if(context == null) return 0;
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        float px = dp * (densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        // The cast truncates: 10 dp at 240 dpi is 15 px, and 3 dp at 200 dpi is 3.75, cut to 3.
        return (int) px;
    }

    public static float dpToPxFloat(float dp, Context context) {
        if(context == null) return 0;
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}

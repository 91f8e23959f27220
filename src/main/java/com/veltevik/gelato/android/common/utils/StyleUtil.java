/*
 * Sets pixel margins on a view by replacing its layout params with new wrap-content LinearLayout
 * params, so any earlier width, height or other params are lost.
 */
package com.veltevik.gelato.android.common.utils;

import android.view.View;
import android.widget.LinearLayout;

public class StyleUtil {
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(left, top, right, bottom);

        view.setLayoutParams(linearLayoutParams);
    }
}

package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.view.View;

/**
 * Widths of views that may not have been laid out yet.
 */
public class LayoutUtils {
    /**
     * The width the view wants for its content.
     */
    public static int measureWidth(Context context, View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /**
     * The view's laid-out width, or, before layout, its width measured within the screen width.
     */
    public static int getViewWidth(Context context, View view) {
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }
}

package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A Toast placed by the given Gravity value.
 */
public class GelatoToast {
    public static Toast makeText(Context context, CharSequence text, int duration, int gravity) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, 0, 0);
        return toast;
    }
}

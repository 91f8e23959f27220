/*
 * Drops repeat clicks: a click less than 1000 ms after the last accepted one returns early;
 * otherwise its time is stored and onSafeClick runs.
 */
package com.veltevik.gelato.android.ui.helper;

import android.os.SystemClock;
import android.view.View;

public abstract class OnClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        onSafeClick(view);
    }

    public abstract void onSafeClick(View view);
}

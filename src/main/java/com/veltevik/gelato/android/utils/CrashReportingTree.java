package com.veltevik.gelato.android.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree that sends warnings and errors to crash reporting and drops the rest.
 */
public class CrashReportingTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.WARN) {
            return;
        }
        Crashlytics.log(message);
        if (t != null) {
            Crashlytics.logException(t);
        }
    }
}

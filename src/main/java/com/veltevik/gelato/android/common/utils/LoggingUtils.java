/*
 * Removes every planted Timber tree and plants one CrashReportingTree, so repeated calls do not
 * duplicate log output.
 */
package com.veltevik.gelato.android.common.utils;

import com.veltevik.gelato.android.utils.CrashReportingTree;

import timber.log.Timber;

public class LoggingUtils {

    public static void initLogging() {
        Timber.uprootAll();
        Timber.plant(new CrashReportingTree());
    }
}

/*
 * Shows a LoadingDialog only while the static enabled flag is true. hideLoading dismisses whatever
 * LoadingDialog.getInstance returns, either when called directly or 3 s after a show.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.os.Handler;

import com.veltevik.gelato.android.common.view.LoadingDialog;

import timber.log.Timber;

public class LoadingManager {
    public static boolean enabled = false;

    public static void showLoading(Context context) {
        if(enabled) {
            LoadingDialog loadingDialog = LoadingDialog.create(context);
            loadingDialog.setContext(context);
            Timber.d("loadingDialog.isShowing(): %b", loadingDialog.isShowing());
            if (loadingDialog.isShowing()) return;

            // new Handler() binds to the calling thread's Looper, so showLoading needs a Looper
            // thread such as the main thread. Every shown dialog gets this 3000 ms auto-hide, even
            // if hideLoading already ran.
            new Handler().postDelayed(LoadingManager::hideLoading, 3000);
            loadingDialog.show();
        }
    }

    public static void hideLoading() {
        LoadingDialog loadingDialog = LoadingDialog.getInstance();
        if (loadingDialog != null) {
            // Any error from isShowing or dismiss is logged at warn level and ignored.
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    Timber.d("hide");
                }
            } catch (Throwable e) {
                Timber.w("hideLoadingDialog error");
            }
        }
    }
}

/*
 * Broadcast receiver that, for every intent it receives, asks NetworkUtil for the current network
 * state and throws away both the result and anything the call throws.
 */
package com.veltevik.gelato.android.common.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltevik.gelato.android.common.utils.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        handleNetworkChange(context, intent);
    }

    private void handleNetworkChange(Context context, Intent intent) {
        // Catching Throwable stops any failure from leaving onReceive. The intent parameter is
        // passed along but never read.
        try {
            NetworkUtil.getNetworkState(context);
        } catch (Throwable e) {
            // ignore
        }
    }
}

/*
 * Builds a one-shot PendingIntent that opens the store listing for a fixed package id through a
 * market URI, ignoring actionData; the builder just forwards context and code.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

public class OpenMarketAction extends BaseAction {

    public static OpenMarketActionBuilder builder() {
        return new OpenMarketActionBuilder();
    }

    public OpenMarketAction(Context context, ActionCode code) {
        super(context, code);
    }

    @Override
    protected PendingIntent buildPendingIntent(String actionData, Long messageId) {

        // An implicit ACTION_VIEW intent, so the system picks whichever app handles market URIs
        // instead of MainActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Timber.d("packagename: %s", context.getPackageName());
        intent.setData(Uri.parse("market://details?id=com.veltevik.gelato.android"));
        // No notificationId extra is added here; messageId still travels with the intent to the
        // app that opens it.
        intent.putExtra("messageId", messageId);

        // With request code 0 and a constant URI, each call matches the same PendingIntent, which
        // ONE_SHOT lets fire only once.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static class OpenMarketActionBuilder {
        private Context context;
        private ActionCode code;

        OpenMarketActionBuilder() {
        }

        public OpenMarketActionBuilder setCode(ActionCode code) {
            this.code = code;
            return this;
        }

        public OpenMarketActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public OpenMarketAction build() {
            return new OpenMarketAction(context, code);
        }

        @Override
        public String toString() {
            return "OpenMarketAction.OpenMarketActionBuilder(context=" + this.context + ", code=" + this.code + ")";
        }
    }
}

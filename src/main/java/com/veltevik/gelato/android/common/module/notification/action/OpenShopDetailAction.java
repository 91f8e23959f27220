/*
 * Parses a notification's JSON action data into OpenShopDetailActionData and builds a one-shot
 * PendingIntent that opens MainActivity on the shop deep link for that id, with notificationId and
 * messageId extras. The static builder collects a context and an action code for the constructor,
 * which hands them to BaseAction.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.ui.main.MainActivity;

import timber.log.Timber;

public class OpenShopDetailAction extends BaseAction {

    private OpenShopDetailActionData parseActionData(String actionData) {
        return GsonConvertor.fromJson(actionData, OpenShopDetailActionData.class);
    }

    public static OpenShopDetailActionBuilder builder() {
        return new OpenShopDetailActionBuilder();
    }

    public OpenShopDetailAction(Context context, ActionCode code) {
        super(context, code);
    }

    @Override
    protected PendingIntent buildPendingIntent(String actionData, Long messageId) {
        // getId() is called on this result right away, so the action data must parse to an object,
        // not null.
        OpenShopDetailActionData openShopDetailActionData = parseActionData(actionData);
        Intent intent = new Intent(context, MainActivity.class);

        Timber.d("shopId: %d", openShopDetailActionData.getId());
        // With id 42 the path becomes shops/42; a null id is appended as the literal text null.
        intent.setData(Uri.parse("app://app.example/shops/" + openShopDetailActionData.getId()));
        intent.putExtra("notificationId", 0); // 0값으로 고정한다
        intent.putExtra("messageId", messageId);

        // Android matches PendingIntents on component, data and request code, not extras; since
        // the code is 0, shop ids alone separate the intents built here.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static class OpenShopDetailActionBuilder {
        private Context context;
        private ActionCode code;

        OpenShopDetailActionBuilder() {
        }

        public OpenShopDetailActionBuilder setCode(ActionCode code) {
            this.code = code;
            return this;
        }

        public OpenShopDetailActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public OpenShopDetailAction build() {
            return new OpenShopDetailAction(context, code);
        }

        @Override
        public String toString() {
            return "OpenShopDetailAction.OpenShopDetailActionBuilder(context=" + this.context + ", code=" + this.code + ")";
        }
    }
}

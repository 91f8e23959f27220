/*
 * Builds a one-shot PendingIntent that opens MainActivity on the fixed shop-home deep link with
 * notificationId and messageId extras; actionData is not used. The builder only stores a context
 * and an action code for the constructor.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.ui.main.MainActivity;

public class OpenShopHomeAction extends BaseAction {

    public static OpenShopHomeActionBuilder builder() {
        return new OpenShopHomeActionBuilder();
    }

    public OpenShopHomeAction(Context context, ActionCode code) {
        super(context, code);
    }

    @Override
    protected PendingIntent buildPendingIntent(String actionData, Long messageId) {
        Intent intent = new Intent(context, MainActivity.class);

        intent.setData(Uri.parse("app://app.example/shop-home"));
        intent.putExtra("notificationId", 0); // 0값으로 고정한다
        intent.putExtra("messageId", messageId);

        // Nothing in the intent varies except extras, which Android ignores when matching
        // PendingIntents, so with request code 0 each call matches the same one while it is live.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static class OpenShopHomeActionBuilder {
        private Context context;
        private ActionCode code;

        /**
         * Package-private; outside code starts from builder().
         */
        OpenShopHomeActionBuilder() {
        }

        public OpenShopHomeActionBuilder setCode(ActionCode code) {
            this.code = code;
            return this;
        }

        public OpenShopHomeActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * No field is required before build(); anything left unset reaches BaseAction as null.
         */
        public OpenShopHomeAction build() {
            return new OpenShopHomeAction(context, code);
        }

        @Override
        public String toString() {
            return "OpenShopHomeAction.OpenShopHomeActionBuilder(context=" + this.context + ", code=" + this.code + ")";
        }
    }
}

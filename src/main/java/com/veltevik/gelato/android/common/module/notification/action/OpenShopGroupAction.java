/*
 * Logs and parses a notification's JSON action data into OpenShopGroupActionData, then builds a
 * one-shot PendingIntent that opens MainActivity on the shop-groups deep link for that id, adding
 * notificationId and messageId extras. The builder gathers a context and an action code and passes
 * them through the constructor to BaseAction.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.ui.main.MainActivity;

import timber.log.Timber;

public class OpenShopGroupAction extends BaseAction {

    private OpenShopGroupActionData parseActionData(String actionData) {
        // The raw JSON is written to the debug log before parsing, so the input can be seen even
        // if parsing then fails.
        Timber.d("parseActionData: %s", actionData);
        return GsonConvertor.fromJson(actionData, OpenShopGroupActionData.class);
    }

    public static OpenShopGroupActionBuilder builder() {
        return new OpenShopGroupActionBuilder();
    }

    public OpenShopGroupAction(Context context, ActionCode code) {
        super(context, code);
    }

    @Override
    protected PendingIntent buildPendingIntent(String actionData, Long messageId) {
        OpenShopGroupActionData openShopDetailActionData = parseActionData(actionData);
        Intent intent = new Intent(context, MainActivity.class);

        // Id 3 yields a path ending in shop-groups/3; a null id becomes the text null, and a null
        // parse result throws on getId().
        intent.setData(Uri.parse("app://app.example/shop-groups/" + openShopDetailActionData.getId()));
        intent.putExtra("notificationId", 0); // 0값으로 고정한다
        intent.putExtra("messageId", messageId);

        // Request code stays 0; distinct group ids give distinct data URIs, which is what keeps
        // these PendingIntents apart.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static class OpenShopGroupActionBuilder {
        private Context context;
        private ActionCode code;

        OpenShopGroupActionBuilder() {
        }

        public OpenShopGroupActionBuilder setCode(ActionCode code) {
            this.code = code;
            return this;
        }

        public OpenShopGroupActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public OpenShopGroupAction build() {
            return new OpenShopGroupAction(context, code);
        }

        @Override
        public String toString() {
            return "OpenShopGroupAction.OpenShopGroupActionBuilder(context=" + this.context + ", code=" + this.code + ")";
        }
    }
}

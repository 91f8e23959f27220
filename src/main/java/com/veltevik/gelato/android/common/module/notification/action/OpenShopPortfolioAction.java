/*
 * Parses a notification's JSON action data into OpenShopPortfolioActionData and builds a one-shot
 * PendingIntent that opens MainActivity on the portfolio deep link of that shop, with
 * notificationId and messageId extras. The static builder collects a context and an action code,
 * which the constructor hands to BaseAction.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.ui.main.MainActivity;

import timber.log.Timber;

public class OpenShopPortfolioAction extends BaseAction {

    private OpenShopPortfolioActionData parseActionData(String actionData) {
        return GsonConvertor.fromJson(actionData, OpenShopPortfolioActionData.class);
    }

    public static OpenShopPortfolioActionBuilder builder() {
        return new OpenShopPortfolioActionBuilder();
    }

    public OpenShopPortfolioAction(Context context, ActionCode code) {
        super(context, code);
    }

    @Override
    protected PendingIntent buildPendingIntent(String actionData, Long messageId) {
        // A null parse result would throw on getId() a few lines below, so the action data must
        // parse to an object.
        OpenShopPortfolioActionData openShopPortfolioActionData = parseActionData(actionData);
        Intent intent = new Intent(context, MainActivity.class);

        Timber.d("shopId: %d", openShopPortfolioActionData.getId());
        // The id sits between fixed segments: id 42 gives shops/42/portfolio, and a null id gives
        // shops/null/portfolio.
        intent.setData(Uri.parse("app://app.example/shops/" + openShopPortfolioActionData.getId() + "/portfolio"));
        intent.putExtra("notificationId", 0); // 0값으로 고정한다
        intent.putExtra("messageId", messageId);

        // Request code 0 and ignored extras mean only the URI separates these PendingIntents; the
        // same shop id twice matches one live intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static class OpenShopPortfolioActionBuilder {
        private Context context;
        private ActionCode code;

        OpenShopPortfolioActionBuilder() {
        }

        public OpenShopPortfolioActionBuilder setCode(ActionCode code) {
            this.code = code;
            return this;
        }

        public OpenShopPortfolioActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public OpenShopPortfolioAction build() {
            return new OpenShopPortfolioAction(context, code);
        }

        @Override
        public String toString() {
            return "OpenShopPortfolioAction.OpenShopPortfolioActionBuilder(context=" + this.context + ", code=" + this.code + ")";
        }
    }
}

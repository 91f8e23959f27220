/*
 * Turns a notification's JSON action data into a one-shot PendingIntent that opens MainActivity on
 * a links deep link ending in the parsed id, with notificationId and messageId extras. The static
 * builder gathers a context and an action code for the constructor, which passes them to
 * BaseAction.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.ui.main.MainActivity;

import timber.log.Timber;

public class OpenExternalLinkAction extends BaseAction {

    private OpenExternalLinkActionData parseActionData(String actionData) {
        return GsonConvertor.fromJson(actionData, OpenExternalLinkActionData.class);
    }

    public static OpenExternalLinkActionBuilder builder() {
        return new OpenExternalLinkActionBuilder();
    }

    public OpenExternalLinkAction(Context context, ActionCode code) {
        super(context, code);
    }

    @Override
    protected PendingIntent buildPendingIntent(String actionData, Long messageId) {
        OpenExternalLinkActionData openExternalLinkActionData = parseActionData(actionData);

        Intent intent = new Intent(context, MainActivity.class);

        Timber.d("shopId: %d", openExternalLinkActionData.getId());
        // Only the last segment varies: id 7 ends the URI in links/7, and a null id is appended as
        // the text null.
        intent.setData(Uri.parse("app://app.example/links/" + "https://app.example/links/" + openExternalLinkActionData.getId()));
        intent.putExtra("notificationId", 0); // 0값으로 고정한다
        intent.putExtra("messageId", messageId);

        // Android matches PendingIntents by component, data and request code but not extras, and
        // the code here is always 0, so the URI alone tells these apart; ONE_SHOT allows one send
        // and IMMUTABLE stops others from filling in the intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static class OpenExternalLinkActionBuilder {
        private Context context;
        private ActionCode code;

        OpenExternalLinkActionBuilder() {
        }

        public OpenExternalLinkActionBuilder setCode(ActionCode code) {
            this.code = code;
            return this;
        }

        public OpenExternalLinkActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public OpenExternalLinkAction build() {
            return new OpenExternalLinkAction(context, code);
        }

        @Override
        public String toString() {
            return "OpenExternalLinkAction.OpenExternalLinkActionBuilder(context=" + this.context + ", code=" + this.code + ")";
        }
    }
}

/*
 * Opens MainActivity on the fixed design-styles deep link with no id segment, attaching the
 * message id. The data string is never parsed, so the payload's content can't make this action
 * fall back to home.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.ui.main.MainActivity;

public class OpenDesignKeywordHistoryAction extends BaseAction {


  public OpenDesignKeywordHistoryAction(Context context, ActionCode code) {
    super(context, code);
  }

  @Override
  protected PendingIntent buildPendingIntent(String data, Long messageId) {
    // OpenDesignStyleAction appends a style id to this same path; this URI stops at design-styles.
    Intent intent = new Intent(this.context, MainActivity.class);
    intent.setData(Uri.parse("myapp://deeplink.example/design-styles"));
    intent.putExtra("notificationId", 0);
    intent.putExtra("messageId", messageId);
    return PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static OpenDesignKeywordHistoryActionBuilder newBuilder(){
    return new OpenDesignKeywordHistoryActionBuilder();
  }

  /**
   * Holds the context and code until build(), which creates a new action on each call without
   * checking either value.
   */
  public static class OpenDesignKeywordHistoryActionBuilder {
    private Context context;
    private ActionCode code;

    OpenDesignKeywordHistoryActionBuilder() {
    }

    public OpenDesignKeywordHistoryActionBuilder setContext(Context context) {
      this.context = context;
      return this;
    }

    public OpenDesignKeywordHistoryActionBuilder setCode(ActionCode code) {
      this.code = code;
      return this;
    }

    public OpenDesignKeywordHistoryAction build() {
      return new OpenDesignKeywordHistoryAction(this.context, this.code);
    }

    @Override
    public String toString() {
      return "OpenDesignKeywordHistoryAction.OpenDesignKeywordHistoryActionBuilder(context=" + this.context + ", " + "code=" + this.code + ")";
    }
  }
}

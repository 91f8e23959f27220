/*
 * Builds the PendingIntent for the login action. It ignores the notification data and opens
 * MainActivity on the fixed auth/login deep link, with the message id attached as an extra. The
 * nested builder only collects the context and code and passes them unchecked to the constructor.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.ui.main.MainActivity;

public class OpenAuthLoginAction extends BaseAction{


  public OpenAuthLoginAction(Context context, ActionCode code) {
    super(context, code);
  }

  @Override
  protected PendingIntent buildPendingIntent(String data, Long messageId) {
    Intent intent = new Intent(this.context, MainActivity.class);
    intent.setData(Uri.parse("myapp://deeplink.example/auth/login"));
    intent.putExtra("notificationId", 0);
    intent.putExtra("messageId", messageId);
    return PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static OpenAuthLoginActionBuilder newBuilder(){
    return new OpenAuthLoginActionBuilder();
  }

  /**
   * Its constructor is package-private, so code outside this package gets a builder through
   * newBuilder. build() does not check for a null context or code.
   */
  public static class OpenAuthLoginActionBuilder {
    private Context context;
    private ActionCode code;

    OpenAuthLoginActionBuilder() {
    }

    public OpenAuthLoginActionBuilder setContext(Context context) {
      this.context = context;
      return this;
    }

    public OpenAuthLoginActionBuilder setCode(ActionCode code) {
      this.code = code;
      return this;
    }

    public OpenAuthLoginAction build() {
      return new OpenAuthLoginAction(this.context, this.code);
    }

    @Override
    public String toString() {
      return "OpenAuthLoginAction.OpenAuthLoginActionBuilder(context=" + this.context + ", " +
          "code=" + this.code + ")";
    }
  }
}

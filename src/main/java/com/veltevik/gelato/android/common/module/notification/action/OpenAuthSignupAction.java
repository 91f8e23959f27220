/*
 * Builds the PendingIntent for the sign-up action by opening MainActivity on the fixed auth/signup
 * deep link with the message id attached. The data string is never read, so a null or malformed
 * payload does not cause the home fallback.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.ui.main.MainActivity;

public class OpenAuthSignupAction extends BaseAction {


  public OpenAuthSignupAction(Context context, ActionCode code) {
    super(context, code);
  }

  @Override
  protected PendingIntent buildPendingIntent(String data, Long messageId) {
    Intent intent = new Intent(this.context, MainActivity.class);
    intent.setData(Uri.parse("myapp://deeplink.example/auth/signup"));
    // notificationId is 0 here, the same value BaseAction's default intent puts in.
    intent.putExtra("notificationId", 0);
    intent.putExtra("messageId", messageId);
    return PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
  }



  public static OpenAuthSignupActionBuilder newBuilder(){
    return new OpenAuthSignupActionBuilder();
  }

  /**
   * Holds the context and code for the action. build() passes them straight to the constructor
   * without validation and returns a new instance on each call.
   */
  public static class OpenAuthSignupActionBuilder {
    private Context context;
    private ActionCode code;

    OpenAuthSignupActionBuilder() {
    }

    public OpenAuthSignupActionBuilder setContext(Context context) {
      this.context = context;
      return this;
    }

    public OpenAuthSignupActionBuilder setCode(ActionCode code) {
      this.code = code;
      return this;
    }

    public OpenAuthSignupAction build() {
      return new OpenAuthSignupAction(this.context, this.code);
    }

    @Override
    public String toString() {
      return "OpenAuthSignupAction.OpenAuthSignupActionBuilder(context=" + this.context + ", " +
          "code=" + this.code + ")";
    }
  }
}

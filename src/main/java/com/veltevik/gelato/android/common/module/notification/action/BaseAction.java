/*
 * Shared base for the notification actions, holding the context and the action code.
 * createPendingIntent wraps each subclass's buildPendingIntent: any exception there is logged and
 * replaced by a PendingIntent that opens MainActivity on the home deep link.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.ui.main.MainActivity;

import timber.log.Timber;

public abstract class BaseAction implements Actable {
  protected Context context;
  protected ActionCode code;

  public BaseAction(Context context, ActionCode code) {
    this.context = context;
    this.code = code;
  }

  /**
   * A subclass that adds fields can override this to refuse equality with a plain BaseAction.
   * equals asks the other object, so both sides must agree.
   */
  protected boolean canEqual(Object other) {
    return other instanceof BaseAction;
  }

  public Context getContext() {
    return this.context;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BaseAction)) return false;
    final BaseAction other = (BaseAction)o;
    if (!other.canEqual(this)) return false;
    final Object this$context = this.getContext();
    final Object other$context = other.getContext();
    if (this$context == null ? other$context != null : !this$context.equals(other$context)) return false;
    final Object this$code = this.getCode();
    final Object other$code = other.getCode();
    if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // With a null context and a null code the hash is (1*59+43)*59+43 = 6061.
    final int PRIME = 59;
    int result = 1;
    final Object $context = this.getContext();
    result = result * PRIME + ($context == null ? 43 : $context.hashCode());
    final Object $code = this.getCode();
    result = result * PRIME + ($code == null ? 43 : $code.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "BaseAction(context=" + this.getContext() + ", " + "code=" + this.getCode() + ")";
  }

  public ActionCode getCode() {
    return this.code;
  }

  @Override
  public PendingIntent createPendingIntent(String data, Long messageId) {
    PendingIntent result;

    try {
      result = buildPendingIntent(data, messageId);
    } catch (Exception e) {
      Timber.d(e, "cannot get Intent from Notification Data : %s", data);

      result = createDefaultPendingIntent(messageId);
    }

    return result;
  }

  public PendingIntent createDefaultPendingIntent(Long messageId) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.setData(Uri.parse("myapp://deeplink.example/home"));
    intent.putExtra("notificationId", 0);
    Timber.d("messageId: %d", messageId);
    intent.putExtra("messageId", messageId);
    // Every action here uses request code 0. Android matches PendingIntents on request code and on
    // the intent's data, class and action, not on its extras. FLAG_ONE_SHOT lets the intent fire
    // once, and FLAG_IMMUTABLE stops its holder from changing it.
    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
  }

  protected abstract PendingIntent buildPendingIntent(String data, Long messageId);

}

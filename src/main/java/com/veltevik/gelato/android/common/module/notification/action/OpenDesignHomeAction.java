/*
 * Opens the home screen: buildPendingIntent ignores the data string and delegates to BaseAction's
 * default intent. ActionFactory also builds this class as its fallback for codes it cannot resolve
 * and for codes without their own case.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;

public class OpenDesignHomeAction extends BaseAction {


  public OpenDesignHomeAction(Context context, ActionCode code) {
    super(context, code);
  }

  @Override
  protected PendingIntent buildPendingIntent(String data, Long messageId) {
    // If this throws, BaseAction's catch calls createDefaultPendingIntent a second time, so a
    // repeat of the same failure then propagates to the caller.
    return createDefaultPendingIntent(messageId);
  }


  public static OpenDesignHomeActionBuilder newBuilder(){
    return new OpenDesignHomeActionBuilder();
  }

  public static class OpenDesignHomeActionBuilder {
    private Context context;
    private ActionCode code;

    OpenDesignHomeActionBuilder() {
    }

    public OpenDesignHomeActionBuilder setContext(Context context) {
      this.context = context;
      return this;
    }

    public OpenDesignHomeActionBuilder setCode(ActionCode code) {
      this.code = code;
      return this;
    }

    public OpenDesignHomeAction build() {
      return new OpenDesignHomeAction(this.context, this.code);
    }

    @Override
    public String toString() {
      return "OpenDesignHomeAction.OpenDesignHomeActionBuilder(context=" + this.context + ", " +
          "code=" + this.code + ")";
    }
  }
}

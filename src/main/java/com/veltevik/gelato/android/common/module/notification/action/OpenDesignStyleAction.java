/*
 * Opens MainActivity on a design style deep link built from the notification data. The JSON is
 * parsed into OpenDesignStyleActionData, and its id is appended after design-styles/. Any
 * exception while parsing or reading the id is caught by BaseAction, which returns the home intent
 * instead.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.ui.main.MainActivity;

/**
 * 디자인 스타일 조회 페이지를 여는 Action
 */
public class OpenDesignStyleAction extends BaseAction {


  public OpenDesignStyleAction(Context context, ActionCode code) {
    super(context, code);
  }

  private OpenDesignStyleActionData parseData(String data) {
    return GsonConvertor.fromJson(data, OpenDesignStyleActionData.class);
  }

  @Override
  protected PendingIntent buildPendingIntent(String data, Long messageId) {
    OpenDesignStyleActionData dataObj = parseData(data);

    Intent intent = new Intent(this.context, MainActivity.class);
    intent.setData(Uri.parse("myapp://deeplink.example/design-styles/"+ dataObj.getId()));
    intent.putExtra("notificationId", 0);
    intent.putExtra("messageId", messageId);
    return PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
  }
  public static OpenDesignStyleActionBuilder newBuilder(){
    return new OpenDesignStyleActionBuilder();
  }

  /**
   * Collects the context and code for the action. Its constructor is package-private, so
   * newBuilder is the entry point from outside the package, and build() passes both values on
   * unchecked.
   */
  public static class OpenDesignStyleActionBuilder {
    private Context context;
    private ActionCode code;

    OpenDesignStyleActionBuilder() {
    }

    public OpenDesignStyleActionBuilder setContext(Context context) {
      this.context = context;
      return this;
    }

    public OpenDesignStyleActionBuilder setCode(ActionCode code) {
      this.code = code;
      return this;
    }

    public OpenDesignStyleAction build() {
      return new OpenDesignStyleAction(this.context, this.code);
    }

    @Override
    public String toString() {
      return "OpenDesignStyleAction.OpenDesignStyleActionBuilder(context=" + this.context + ", " + "code=" + this.code + ")";
    }
  }
}

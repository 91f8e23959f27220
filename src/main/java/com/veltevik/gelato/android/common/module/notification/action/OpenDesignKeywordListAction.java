/*
 * Opens a keyword's design list from a notification. The data is parsed into
 * OpenDesignKeywordListActionData, and its keyword is appended to the designs/keywords deep link.
 * A thrown parse error, or a null parsed object, fails inside buildPendingIntent, and BaseAction
 * replaces the result with the home intent.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.ui.main.MainActivity;

public class OpenDesignKeywordListAction extends BaseAction {


  public OpenDesignKeywordListAction(Context context, ActionCode code) {
    super(context, code);
  }

  private OpenDesignKeywordListActionData parseData(String data) {
    return GsonConvertor.fromJson(data, OpenDesignKeywordListActionData.class);
  }

  @Override
  protected PendingIntent buildPendingIntent(String data, Long messageId) {
    OpenDesignKeywordListActionData dataObj = parseData(data);

    Intent intent = new Intent(this.context, MainActivity.class);
    intent.setData(Uri.parse("myapp://deeplink.example/designs/keywords/"+ dataObj.getKeyword()));
    intent.putExtra("notificationId", 0);
    intent.putExtra("messageId", messageId);
    return PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static OpenDesignKeywordListActionBuilder newBuilder(){
    return new OpenDesignKeywordListActionBuilder();
  }

  public static class OpenDesignKeywordListActionBuilder {
    private Context context;
    private ActionCode code;

    OpenDesignKeywordListActionBuilder() {
    }

    public OpenDesignKeywordListActionBuilder setContext(Context context) {
      this.context = context;
      return this;
    }

    public OpenDesignKeywordListActionBuilder setCode(ActionCode code) {
      this.code = code;
      return this;
    }

    public OpenDesignKeywordListAction build() {
      return new OpenDesignKeywordListAction(this.context, this.code);
    }

    @Override
    public String toString() {
      return "OpenDesignKeywordListAction.OpenDesignKeywordListActionBuilder(context=" + this.context + ", " + "code=" + this.code + ")";
    }
  }
}

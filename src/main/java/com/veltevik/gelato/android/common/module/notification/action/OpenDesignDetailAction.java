/*
 * Opens a single design from a notification. The data string is parsed into
 * OpenDesignDetailActionData, and its id becomes the last segment of the designs deep link.
 * Parsing happens inside buildPendingIntent, so a thrown parse error or a null result reaches
 * BaseAction, which substitutes the home intent.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.ui.main.MainActivity;

import timber.log.Timber;

public class OpenDesignDetailAction extends BaseAction {


  public OpenDesignDetailAction(Context context, ActionCode code) {
    super(context, code);
  }

  private OpenDesignDetailActionData parseData(String data) {
    return GsonConvertor.fromJson(data, OpenDesignDetailActionData.class);
  }
  @Override
  protected PendingIntent buildPendingIntent(String data, Long messageId) {
    OpenDesignDetailActionData dataObj = parseData(data);

    Intent intent = new Intent(this.context, MainActivity.class);
    Timber.d("designId: %d", dataObj.getId());
    intent.setData(Uri.parse("myapp://deeplink.example/designs/"+ dataObj.getId()));
    intent.putExtra("notificationId", 0);
    intent.putExtra("messageId", messageId);
    return PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static OpenDesignDetailActionBuilder newBuilder(){
    return new OpenDesignDetailActionBuilder();
  }

  public static class OpenDesignDetailActionBuilder {
    private Context context;
    private ActionCode code;

    OpenDesignDetailActionBuilder() {
    }

    public OpenDesignDetailActionBuilder setContext(Context context) {
      this.context = context;
      return this;
    }

    public OpenDesignDetailActionBuilder setCode(ActionCode code) {
      this.code = code;
      return this;
    }

    public OpenDesignDetailAction build() {
      return new OpenDesignDetailAction(this.context, this.code);
    }

    @Override
    public String toString() {
      return "OpenDesignDetailAction.OpenDesignDetailActionBuilder(context=" + this.context + ", " +
          "code=" + this.code + ")";
    }
  }
}

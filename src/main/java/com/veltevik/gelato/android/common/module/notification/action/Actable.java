package com.veltevik.gelato.android.common.module.notification.action;

import android.app.PendingIntent;

/**
 * ActionCode 에 따른 동작 정의
 *
 */
public interface Actable {
  /**
   * Builds the intent for a notification tap from the raw data and message id.
   */
  PendingIntent createPendingIntent(String data, Long messageId);
}

/*
 * Names the notification categories a permission can apply to.
 */
package com.veltevik.gelato.android.my.settings.notification.dto;

import androidx.annotation.Keep;

@Keep
public enum NotificationPurpose {
    PUSH, MKT_PUSH
}

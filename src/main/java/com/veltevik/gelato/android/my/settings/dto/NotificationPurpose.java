/*
 * Names the two notification purposes a permission can refer to.
 */
package com.veltevik.gelato.android.my.settings.dto;

import androidx.annotation.Keep;

@Keep
public enum NotificationPurpose {
    PUSH,
    MKT_PUSH;
}

/*
 * Names the push service behind a token; FIREBASE is its only value.
 */
package com.veltevik.gelato.android.common.module.notification.dto;

import androidx.annotation.Keep;

@Keep
public enum NotificationProvider {

    FIREBASE
}

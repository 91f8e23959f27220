/*
 * Pairs a notification purpose with whether it is allowed, forming the elements of
 * NotificationEndpointPermissionUpdateDTO's list; outside this package it is built through the
 * builder.
 */
package com.veltevik.gelato.android.my.settings.dto;

import androidx.annotation.Keep;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Keep
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor(access = AccessLevel.PACKAGE)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class NotificationPermission {
    private boolean isAllow;
    private NotificationPurpose purpose;
}

package com.veltevik.gelato.android.common.dto.checkin.request;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.common.module.notification.dto.NotificationProvider;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * This install as a push endpoint: its device id as key and its push token.
 */
@Keep
@Data
@Builder
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class EndpointInfo {
    private String endpointKey;
    private NotificationProvider tokenProvider;
    private String token;
}

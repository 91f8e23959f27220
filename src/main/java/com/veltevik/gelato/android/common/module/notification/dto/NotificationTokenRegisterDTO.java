/*
 * Lombok gives this push token registration record getters, setters that return this for chaining,
 * a builder, and a public no-argument constructor, while the all-argument constructor stays
 * package-private.
 */
package com.veltevik.gelato.android.common.module.notification.dto;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.common.dto.checkin.request.DeviceInfo;
import com.veltevik.gelato.android.data.remote.AppVersionInfo;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 사용자 디바이스 푸시 토큰 등록정보
 */
@Keep
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Accessors(chain = true)
public class NotificationTokenRegisterDTO {
    private DeviceInfo device;
    private AppVersionInfo appVersion;
    private String endpointKey;
    /**
     * NotificationProvider's only constant is FIREBASE.
     */
    private NotificationProvider provider;
    private String token;
    private String oldToken;
}

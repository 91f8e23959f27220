/*
 * Lombok data class posted by ServiceApi.registerConsumer. It is built with its builder or chained
 * setters, and its all-args constructor is limited to the package.
 */
package com.veltevik.gelato.android.auth.dto;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPermission;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Email sign-up body; the marketing consent travels as notification permissions.
 */
@Keep
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Accessors(chain = true)
public class ConsumerRegister {
    private String email;
    private String firstName;
    private String password;
    /**
     * Null unless set, since the builder gives it no default.
     */
    private List<NotificationPermission> notificationPermissions;
}

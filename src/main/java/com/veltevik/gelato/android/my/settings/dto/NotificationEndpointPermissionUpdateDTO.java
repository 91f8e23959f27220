/*
 * Wraps a list of purpose and allow-flag pairs, so several notification permissions can be updated
 * in one object; both constructors are package-private, leaving the builder for outside code.
 */
package com.veltevik.gelato.android.my.settings.dto;

import androidx.annotation.Keep;

import java.util.List;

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
public class NotificationEndpointPermissionUpdateDTO {
    private List<NotificationPermission> permissions;
}

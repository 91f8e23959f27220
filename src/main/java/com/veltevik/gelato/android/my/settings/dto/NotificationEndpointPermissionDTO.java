/*
 * Records whether one endpoint allows a notification purpose; both constructors are
 * package-private, so code elsewhere creates instances through the builder.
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
public class NotificationEndpointPermissionDTO {
    private long endpointId;
    private long id;
    /**
     * Lombok exposes this boolean as isAllow() and setAllow(), while the builder method keeps the
     * name isAllow.
     */
    private boolean isAllow;
    private NotificationPurpose purpose;
}

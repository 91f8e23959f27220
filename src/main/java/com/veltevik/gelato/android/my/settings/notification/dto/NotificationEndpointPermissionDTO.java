/*
 * Holds one notification permission bound to an endpoint: the endpoint id, the permission's own
 * id, whether it is allowed and the purpose it covers. Lombok generates chained accessors, a
 * builder, equality and toString, and @Keep keeps the class from being shrunk away.
 */
package com.veltevik.gelato.android.my.settings.notification.dto;

import androidx.annotation.Keep;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@Builder
@ToString
@Keep
@EqualsAndHashCode
@Accessors(chain = true)
@NoArgsConstructor(access = AccessLevel.PACKAGE)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class NotificationEndpointPermissionDTO {
    private long endpointId;
    private long id;
    private boolean isAllow;
    private NotificationPurpose purpose;
}

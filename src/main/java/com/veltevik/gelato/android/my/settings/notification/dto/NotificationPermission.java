/*
 * One allow/purpose pair with no ids, used as an element of the update request. Lombok supplies a
 * builder, chained accessors and value equality.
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
public class NotificationPermission {

    private boolean isAllow;
    private NotificationPurpose purpose;
}

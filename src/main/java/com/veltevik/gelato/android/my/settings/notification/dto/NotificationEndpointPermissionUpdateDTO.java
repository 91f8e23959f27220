/*
 * Request body for changing endpoint permissions, wrapping a list of allow/purpose pairs. Its
 * constructors are package-private, so code outside this package builds it through builder().
 */
package com.veltevik.gelato.android.my.settings.notification.dto;

import androidx.annotation.Keep;

import java.util.List;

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
public class NotificationEndpointPermissionUpdateDTO {
    /**
     * NotificationSettingPresenter fills this list with a single PUSH entry before sending it.
     */
    private List<NotificationPermission> permissions;
}

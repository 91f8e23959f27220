/*
 * Lombok data holder for upgrade-notice fields, with a builder and chained setters; every field is
 * a reference that stays null until assigned.
 */
package com.veltevik.gelato.android.common.dto.checkin.response;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.common.dto.LegacyImage;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Keep
@Data
@Builder
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class AppCheckInResultUpgradeNotice {
    /**
     * This is the only field that is not a string; it reuses the shared LegacyImage type from the
     * common dto package.
     */
    private LegacyImage contentImage;
    private String contentLinkUrl;
    private String contentText;
    private String contentTitle;
    private String contentType;
    private String marketUrl;
    private String notificationType;
    private String version;

}

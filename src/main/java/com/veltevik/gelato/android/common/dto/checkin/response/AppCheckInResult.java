/*
 * Groups three nested response parts into one Lombok-generated holder whose setters return the
 * instance, so calls can be chained.
 */
package com.veltevik.gelato.android.common.dto.checkin.response;

import androidx.annotation.Keep;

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
public class AppCheckInResult {
    /**
     * Each of these fields stays null until set, so readers must check before use.
     */
    private AppCheckInResultNotice notice;
    private MobileApp recentVersion;
    private AppCheckInResultUpgradeNotice upgradeNotice;

}

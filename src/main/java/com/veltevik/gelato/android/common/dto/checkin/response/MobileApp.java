/*
 * Lombok data holder describing one app record, with a builder and chained setters.
 */
package com.veltevik.gelato.android.common.dto.checkin.response;

import androidx.annotation.Keep;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Keep tells Android code shrinking to retain this class and its members.
 */
@Keep
@Data
@Builder
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class MobileApp {
    private Integer id;
    private String appType;
    private String currentVersion;
    private String marketUrl;
    private String osType;

}

package com.veltevik.gelato.android.common.dto.checkin.request;

import androidx.annotation.Keep;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * The device as reported at check-in, on token registration and in the X-GELATO-DVC header.
 */
@Keep
@Data
@Builder
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class DeviceInfo {
    public static final String OS_TYPE = "ANDROID";

    private String osType;
    private String manufacturer;
    private String model;
    private String product;
    private String osVersion;
    private String plmn;
    private String simPlmn;
}

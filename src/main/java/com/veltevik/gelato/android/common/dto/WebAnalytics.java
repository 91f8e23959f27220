package com.veltevik.gelato.android.common.dto;

import androidx.annotation.Keep;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Analytics message posted by a web page through the analyticsCall bridge.
 */
@Keep
@Getter
@NoArgsConstructor
public class WebAnalytics {
    private String eventCode;
    private String contentType;
    private String contentId;
}

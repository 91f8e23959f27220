/*
 * Lombok data holder for notice fields, with a builder and chained setters.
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
public class AppCheckInResultNotice {
    private Integer appId;
    private String content;
    private String contentType;
    /**
     * This is a boxed Boolean, so Lombok generates getIsActive and setIsActive, and the value can
     * be null.
     */
    private Boolean isActive;
    /**
     * Both publish bounds are kept as raw strings; nothing here parses them.
     */
    private String publishFrom;
    private String publishTo;
    private String title;

}

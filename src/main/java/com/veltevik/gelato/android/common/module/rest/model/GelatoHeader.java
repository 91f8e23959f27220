/*
 * Value object for the parsed Gelato response headers, filled by GelatoHeaderParser through its
 * Lombok builder. It exposes getters only.
 */
package com.veltevik.gelato.android.common.module.rest.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class GelatoHeader {
    @Getter
    private String errorCode;

    @Getter
    private String errorMessage;

    @Getter
    private Long totalCount;

    @Getter
    private GelatoLinkHeader link;

    /**
     * Returns null for a missing or non-numeric value, so callers must handle a null count. For
     * example, "42" gives 42L, while "4x" fails parseLong and gives null.
     */
    public static Long parseTotalCount(String rawLongValue) {
        if (rawLongValue == null) {
            return null;
        }
        try {
            return Long.parseLong(rawLongValue);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Value object holding an HTTP status code and a message, created through its Lombok builder.
 */
package com.veltevik.gelato.android.common.module.rest.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@EqualsAndHashCode
public class APIError {

    @Getter
    private int statusCode;

    /**
     * ErrorUtils leaves this null when the response has no X-GELATO-ERROR header.
     */
    @Getter
    private String message;

}

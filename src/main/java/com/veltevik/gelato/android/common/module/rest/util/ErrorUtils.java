/*
 * Builds an APIError from a Retrofit response, using the HTTP status code and the X-GELATO-ERROR
 * header. When that header is absent, the message is null.
 */
package com.veltevik.gelato.android.common.module.rest.util;

import com.veltevik.gelato.android.common.module.rest.model.APIError;

public class ErrorUtils {
  public static APIError buildApiError(retrofit2.Response<?> response) {
    int statusCode = response.code();
    String errorMessage = response.headers().get("X-GELATO-ERROR");

    return APIError.builder()
        .statusCode(statusCode)
        .message(errorMessage)
        .build();
  }
}

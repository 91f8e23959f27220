/*
 * Carries the access and refresh tokens, serialized by Gson under the keys access_token and
 * refresh_token.
 */
package com.veltevik.gelato.android.common.view.web;

import com.google.gson.annotations.SerializedName;

@lombok.Builder
public class OAuthData {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;
}

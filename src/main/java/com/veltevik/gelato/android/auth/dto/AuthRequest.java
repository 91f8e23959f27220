package com.veltevik.gelato.android.auth.dto;

import android.util.Base64;

import androidx.annotation.Keep;

import java.nio.charset.StandardCharsets;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Token request body for the password, guest (client_credentials) and refresh_token grants. It
 * goes out with the app client's Basic header rather than a bearer token.
 */
@Keep
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Accessors(chain = true)
public class AuthRequest implements TokenRequest {
    private static final String CLIENT_ID = "consumer-app";
    private static final String GUEST_GRANT = "client_credentials";

    private String grantType;
    private String username;
    private String password;
    private String refreshToken;

    public static AuthRequest buildAccessTokenRequest(String email, String password) {
        return AuthRequest.builder().grantType("password").username(email).password(password).build();
    }

    public static AuthRequest buildGuestAccessTokenRequest() {
        return AuthRequest.builder().grantType(GUEST_GRANT).build();
    }

    public static AuthRequest buildRefreshTokenRequest(String refreshToken) {
        return AuthRequest.builder().grantType("refresh_token").refreshToken(refreshToken).build();
    }

    /**
     * The client has no secret, so the credentials are the client id and an empty secret.
     */
    public static String getAuthorizationHeader(String clientId) {
        byte[] credentials = (clientId + ":").getBytes(StandardCharsets.UTF_8);
        return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP);
    }

    public String getAuthorizationHeader() {
        return getAuthorizationHeader(CLIENT_ID);
    }

    @Override
    public boolean isGuest() {
        return GUEST_GRANT.equals(grantType);
    }
}

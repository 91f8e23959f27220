package com.veltevik.gelato.android.auth.dto;

import androidx.annotation.Keep;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Tokens issued by the auth host. The request that produced them is attached afterwards (it is
 * not part of the JSON) and tells whether this is a guest session.
 */
@Keep
@Getter
@Setter
@NoArgsConstructor
public class AuthResponse {
    private String accessToken;
    private String refreshToken;
    private Long id;

    private transient TokenRequest authRequest;

    public static AuthResponse empty() {
        return new AuthResponse();
    }

    /**
     * Guest when the request was a guest grant, or when no user id came back (a refreshed guest
     * token).
     */
    public boolean isGuest() {
        return (authRequest != null && authRequest.isGuest()) || id == null;
    }

    public boolean isSuccess() {
        return accessToken != null && !accessToken.isEmpty();
    }
}

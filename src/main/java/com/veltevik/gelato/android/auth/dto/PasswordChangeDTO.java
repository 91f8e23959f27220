/*
 * Carries the current and new password for a password-change request and supplies a Bearer
 * authorization header built from the token that AuthManager.getAccessTokenSafe returns; as a
 * TokenRequest it always reports a non-guest caller.
 */
package com.veltevik.gelato.android.auth.dto;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.common.module.auth.AuthManager;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Keep
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Accessors(chain = true)
public class PasswordChangeDTO implements TokenRequest {
    private String currentPassword;
    private String newPassword;

    @Override
    public boolean isGuest(){
        return false;
    }

    public String getAuthorizationHeader() {
        return String.format("Bearer %s", AuthManager.getAccessTokenSafe());
    }
}

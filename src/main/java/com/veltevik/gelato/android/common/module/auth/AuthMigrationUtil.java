/*
 * Re-authenticates a user whose pre-migration id token is still stored, then removes the stored
 * password and id token. migrateLegacyToken runs only for a logged-in user with a non-blank id
 * token. It picks a social or a password sign-in request, saves the response when isSuccess holds
 * or logs out otherwise, and only then clears the legacy entries. Both request methods block the
 * calling thread until the HTTP call finishes. A null response raises NetworkUnavailableException,
 * which leaves the legacy entries in place so a later call can try again; any other throwable is
 * logged and swallowed.
 */
package com.veltevik.gelato.android.common.module.auth;

import com.facebook.AccessToken;
import com.veltevik.gelato.android.auth.dto.AuthRequest;
import com.veltevik.gelato.android.auth.dto.AuthResponse;
import com.veltevik.gelato.android.auth.dto.SocialAuthRequest;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.rest.core.NetworkUnavailableException;
import com.veltevik.gelato.android.common.utils.StringUtil;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import timber.log.Timber;

public class AuthMigrationUtil {

    /**
     * Old version token migration logic.
     */
    public static void migrateLegacyToken() {
        if (StringUtil.isBlank(AuthManager.getIdToken())) {
            return;
        }

        if (!AuthManager.isLogin()) {
            return;
        }

        try {
            // Clearing runs only if applyMigratedToken returns normally, on both its save branch
            // and its logout branch.
            applyMigratedToken();
            clearLegacyCredentials();
        } catch (NetworkUnavailableException ex) {
            return;
        } catch (Throwable t) {
            Timber.d(t, "Error during old token migration");
        }
    }

    /**
     * Signs in again with the stored email and password; a non-2xx reply gives
     * AuthResponse.empty().
     */
    private static AuthResponse requestPasswordSignin() {
        String emailURLEncoded = AuthManager.getEmail();
        String passwordURLEncoded = AuthManager.getPassword();

        AuthRequest authRequest = AuthRequest.buildAccessTokenRequest(emailURLEncoded, passwordURLEncoded);

        // retry(3L) resubscribes on error, so up to four attempts are made before the error
        // reaches blockingGet.
        Response<AuthResponse> response = RestfulAdapter.getInstance().getAuthApi()
                .signin(authRequest, authRequest.getAuthorizationHeader())
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .blockingGet();

        if (response == null) {
            throw new NetworkUnavailableException();
        }

        if (!response.isSuccessful()) {
            return AuthResponse.empty();
        }

        // The request is attached to the body so the saved response carries it.
        response.body().setAuthRequest(authRequest);

        return response.body();
    }

    private static void applyMigratedToken() {
        AuthResponse response = AuthManager.isSocialSignUpAccount()
                ? requestSocialSignin()
                : requestPasswordSignin();

        if (response.isSuccess()) {
            AuthManager.saveAuthResponse(response);
        } else {
            AuthManager.logout();
        }
    }

    /**
     * commit() writes synchronously, so the entries are gone once this returns.
     */
    private static void clearLegacyCredentials() {
        AuthManager.getPreferences()
                .edit()
                .remove("password")
                .remove("id_token")
                .commit();
    }

    private static AuthResponse requestSocialSignin() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // A missing or expired Facebook token skips the network call entirely.
        if (null == accessToken || accessToken.isExpired()) {
            return AuthResponse.empty();
        }

        SocialAuthRequest authRequest = SocialAuthRequest.buildfromAccessToken(accessToken);

        if (null == authRequest) {
            return AuthResponse.empty();
        }

        Response<AuthResponse> response = RestfulAdapter.getInstance().getAuthApi()
                .socialSignin(authRequest, authRequest.getAuthorizationHeader())
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .blockingGet();

        if (response == null) {
            throw new NetworkUnavailableException();
        }

        if (!response.isSuccessful()) {
            return AuthResponse.empty();
        }

        response.body().setAuthRequest(authRequest);

        return response.body();
    }
}

/*
 * Describes a social-provider sign-in request and can fill one from a Facebook access token.
 * buildfromAccessToken asks the Graph API for the user's profile and blocks until the response
 * arrives. It then copies the token, its expiry and the profile's name fields into a builder-made
 * instance, using the email as userId. Errors while fetching or reading the profile are logged and
 * produce null instead of an exception.
 */
package com.veltevik.gelato.android.auth.dto;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPermission;

import java.util.List;

import org.json.JSONObject;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import timber.log.Timber;

@Keep
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Accessors(chain = true)
public class SocialAuthRequest implements TokenRequest {
    private String userId;
    private String providerId;
    private String providerUserId;
    private Long rank;
    private String displayName;
    private String firstName;
    private String lastName;

    private String accessToken;
    private String secret;
    private String refreshToken;
    private Long expireTime;

    private List<NotificationPermission> notificationPermissions;


    @Override
    public boolean isGuest(){
        return false;
    }


    // Fetches the Facebook profile for the token and waits for the result before building the request.
    public static SocialAuthRequest buildfromAccessToken(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, null);

        try {
            Bundle parameters = new Bundle();
            // id, first_name, last_name and name are read below with getString, which throws if
            // any of them is missing.
            parameters.putString("fields", "id,first_name,last_name,name,email");
            request.setParameters(parameters);

            // get() blocks the calling thread until the asynchronous batch finishes; the first
            // response belongs to the single me request.
            List<GraphResponse> responseList = (List<GraphResponse>) request.executeAsync().get();
            if (responseList.size() > 0) {
                JSONObject jsonObject = responseList.get(0).getJSONObject();
                // A response with no JSON body gives null.
                if (jsonObject == null) {
                    return null;
                } else {
                    String email = "";
                    if (jsonObject.has("email")) {
                        // Email is optional in the profile, so userId stays empty when it is
                        // absent.
                        email = jsonObject.getString("email");
                    }
                    return SocialAuthRequest.builder()
                            .userId(email)
                            .accessToken(accessToken.getToken())
                            .displayName(jsonObject.getString("name"))
                            .firstName(jsonObject.getString("first_name"))
                            .lastName(jsonObject.getString("last_name"))
                            .expireTime(accessToken.getExpires().getTime())
                            .providerId("facebook")
                            .providerUserId(jsonObject.getString("id"))
                            .rank(1l)
                            .build();
                }
            }
        } catch (Exception ex) {
            // Reached on missing profile fields or a failed or interrupted wait; the loading
            // indicator is hidden, the error logged, and null returned.
            LoadingManager.hideLoading();
            Timber.d(ex, "connectToFacebook Error");
        }
        return null;
    }

    public String getAuthorizationHeader() {
        return AuthRequest.getAuthorizationHeader("consumer-app");
    }
}

/*
 * Runs Facebook login for a host activity and trades the resulting access token for an app
 * session. The constructor creates a callback manager, starts the token and profile trackers and
 * registers loginCallback. login() opens the permission prompt, and the host must forward its
 * activity results to onActivityResult so that the SDK result reaches loginCallback. A successful
 * login or a token change calls signInWithToken, which posts a social sign-in request. A 2xx
 * response stores the auth data and finishes login; any other response opens
 * FacebookSignUpActivity, and that screen's request code 1 closes the host. The host should call
 * stopTracking when it is destroyed.
 */
package com.veltevik.gelato.android.auth.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.veltevik.gelato.android.auth.dto.AuthResponse;
import com.veltevik.gelato.android.auth.dto.SocialAuthRequest;
import com.veltevik.gelato.android.auth.view.FacebookSignUpActivity;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.utils.GelatoToast;
import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import retrofit2.Response;

import timber.log.Timber;

public class FacebookConnectManager
{
    /**
     * Gets the activity results forwarded by onActivityResult and sends them on to loginCallback,
     * which is registered against it in init.
     */
    private CallbackManager callbackManager;
    /**
     * Calls signInWithToken each time the SDK reports a new current token, so it can run next to
     * loginCallback for the same login.
     */
    private AccessTokenTracker accessTokenTracker;
    /**
     * Only logs; it starts nothing.
     */
    private ProfileTracker profileTracker;

    /**
     * Host screen, used to show loading and toasts, to start sign-up, and to finish on failure or
     * after sign-up returns.
     */
    private Activity activity;
    /**
     * Both the token tracker and the login callback call signInWithToken, so this flag turns the
     * later call into a no-op. It is cleared when no request can be built from the token, when the
     * request errors, or when an account-change retry starts, and it stays set after any response.
     */
    private boolean signingIn = false;

    // 2번이상 무한으로 에러가 날 경우 방지를 위해 limit를 건다.
    private int errorCount = 0;

    /**
     * Tracking starts here, so a token change after construction can start a sign-in even before
     * login() is called.
     */
    public FacebookConnectManager(final Activity activity)
    {
        this.activity = activity;
        init();
    }

    /**
     * Both trackers stay active until stopTracking is called. They can outlive the host otherwise.
     */
    private void init()
    {
        callbackManager = CallbackManager.Factory.create();
        accessTokenTracker = new AccessTokenTracker()
        {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken)
            {
                Timber.d("Facebook Current Profile Changed : %s -> %s", oldAccessToken, currentAccessToken);
                signInWithToken(currentAccessToken);
            }
        };

        profileTracker = new ProfileTracker()
        {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile)
            {
                Timber.d("Facebook Current Profile Changed : %s", AccessToken.getCurrentAccessToken());
            }
        };
        accessTokenTracker.startTracking();
        profileTracker.startTracking();
        // The callback only fires for results that reach callbackManager through onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
    }

    private FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>()
    {
        @Override
        public void onSuccess(LoginResult loginResult)
        {
            AccessToken currentAccessToken = loginResult.getAccessToken();
            Timber.d("Facebook Account Login Success : %s", currentAccessToken);
            signInWithToken(currentAccessToken);
        }

        @Override
        public void onCancel()
        {
            Timber.d("Facebook Account Login Cancel : %s", AccessToken.getCurrentAccessToken());
        }

        @Override
        public void onError(FacebookException error)
        {
            // errorCount starts at 0, so the first error takes this branch and any later error
            // goes to the else branch, which shows the failure toast and finishes the host. On the
            // first error, only an authorization error with a cached token does something visible.
            if (errorCount < 1) {
                errorCount++;
                if (error instanceof FacebookAuthorizationException) {
                    // A cached token together with an authorization error is treated as a changed
                    // Facebook account. The toast announces a retry, signingIn is cleared so the
                    // new token is not ignored, the old session is logged out and the prompt opens
                    // again.
                    if (AccessToken.getCurrentAccessToken() != null) {
                        Timber.d("Facebook Account Changed : %s", AccessToken.getCurrentAccessToken());
                        GelatoToast.makeText(activity.getApplicationContext(), "페이스북 계정이 변경되어 다시 로그인을 시도 합니다.", Toast.LENGTH_LONG, Gravity.CENTER_VERTICAL).show();
                        signingIn = false;
                        LoginManager.getInstance().logOut();
                        login();
                    }
                }
            } else {
                Timber.d(error, "FacebookCallback onError");
                GelatoToast.makeText(activity.getApplicationContext(), "페이스북 계정이 연동이 실패 하였습니다.", Toast.LENGTH_LONG, Gravity.CENTER_VERTICAL).show();
                activity.finish();
            }
        }
    };

    public void login()
    {
        // Asks for the public_profile and email read permissions. The answer comes back through
        // the host's onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    /**
     * Social SignIn
     */
    private Single<Response<AuthResponse>> requestSocialSignIn(SocialAuthRequest request)
    {
        // retry(3) resubscribes up to three more times, so a failing call can be sent four times
        // before the error reaches the observer. The network work runs on the io scheduler and the
        // result arrives on the main thread.
        return RestfulAdapter.getInstance()
                .getAuthApi()
                .socialSignin(request, request.getAuthorizationHeader())
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Timber.e("getFacebookSignIn error"));
    }

    /**
     * Shows loading before the request is built. The no-request path and the error path hide it
     * again; neither response path hides it here.
     */
    private void signInWithToken(AccessToken accessToken)
    {
        if (signingIn)
            return;

        LoadingManager.showLoading(activity);
        signingIn = true;


        SocialAuthRequest socialAuthRequest = SocialAuthRequest.buildfromAccessToken(accessToken);
        // When no request can be built from the token, the loading state and the flag are undone
        // so that a later token can try again.
        if(socialAuthRequest==null) {
            LoadingManager.hideLoading();
            signingIn = false;
            return;
        }
        requestSocialSignIn(socialAuthRequest)
                .subscribe(new BaseDisposableSingleObserver<Response<AuthResponse>>()
                {
                    @Override
                    public void onSuccess(Response<AuthResponse> response)
                    {
                        super.onSuccess(response);
                        // isSuccessful means a 2xx code. The request is attached to the body
                        // before storing, so the saved auth data keeps the social credentials it
                        // came from.
                        if (response.isSuccessful()) {
                            AuthResponse authResponse = response.body();
                            authResponse.setAuthRequest(socialAuthRequest);
                            AuthManager.storeAuthResponse(authResponse, true);
                            AuthManager.fetchAccountAndFinishLogin(activity, false);
                        }
                        else {
                            Intent intent = new Intent(activity, FacebookSignUpActivity.class);
                            Bundle extra = new Bundle();
                            String token = GsonConvertor.toJson(socialAuthRequest);
                            extra.putString("socialUserConnectionDTO", token);
                            intent.putExtras(extra);

                            // onActivityResult matches request code 1. Whatever result the sign-up
                            // screen returns, it hides loading and finishes the host.
                            activity.startActivityForResult(intent, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        LoadingManager.hideLoading();
                        signingIn = false;
                    }
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Of the Facebook request codes, only the Login offset is passed to the callback manager;
        // other Facebook codes are dropped.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 1) {
            LoadingManager.hideLoading();
            activity.finish();
        }
    }

    /**
     * Stops both trackers so that token changes no longer start a sign-in after the host is gone.
     */
    public void stopTracking()
    {
        if (accessTokenTracker != null)
            accessTokenTracker.stopTracking();

        if (profileTracker != null)
            profileTracker.stopTracking();
    }
}

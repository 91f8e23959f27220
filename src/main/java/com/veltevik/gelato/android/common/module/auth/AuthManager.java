/*
 * Keeps the user's session in the private "user" SharedPreferences and drives sign-in, sign-up and
 * logout against the REST APIs. A sign-in stores the returned tokens first. For a non-guest
 * request it then loads the account, saves it, posts GelatoLoginEvent on the shared bus, and
 * finishes the activities waiting in activityStack along with the calling one. register creates
 * the account and then signs in with the same email and password. ensureSession runs its callback
 * at once when a member login or guest token exists; otherwise it first requests a guest token.
 * Every network call here retries on thrown errors and delivers results on the main thread.
 */
package com.veltevik.gelato.android.common.module.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.veltevik.gelato.android.GelatoApplication;
import com.veltevik.gelato.android.auth.dto.AuthRequest;
import com.veltevik.gelato.android.auth.dto.AuthResponse;
import com.veltevik.gelato.android.auth.dto.ConsumerRegister;
import com.veltevik.gelato.android.common.dto.checkin.response.Account;
import com.veltevik.gelato.android.common.event.GelatoLoginEvent;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.module.notification.NotificationUtil;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.utils.GelatoToast;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;
import com.veltevik.gelato.android.utils.analytics.model.AuthEvent;
import com.veltevik.gelato.android.utils.network.OkHttpInterceptor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import timber.log.Timber;

public class AuthManager {
    /**
     * Set to true after an account load succeeds; nothing in this class sets it back to false.
     */
    public static boolean accountSynced;
    /**
     * register sets this before signing in, so the account load that follows shows the sign-up
     * toast instead of the login toast. The account load clears it, whether it succeeds or not, and
     * so does a failed sign-in.
     */
    private static boolean signUpInProgress = false;

    /**
     * Activities waiting for login to finish. finishAuthActivities finishes each one and empties
     * the list.
     */
    public static List<AppCompatActivity> activityStack = new ArrayList<>();

    /*
        로그인을 요청하고 결과를 MethodProcessor로 전달한다.
     */
    public static void signInWithProcessor(final AuthRequest authRequest, final Context context, final MethodProcessor callback) {
        requestSignIn(authRequest, context, callback);
    }

    /**
     * 회원가입 및 로그인 직후 계정 정보를 로드한다.
     */
    public static void fetchAccountAndFinishLogin(final Context context, boolean isSignUpAccount) {
        // retry resubscribes only when the call throws, as on a network failure, giving up to four
        // attempts. A non-2xx reply reaches onSuccess as an unsuccessful Response and is not
        // retried. The flag only picks the toast text: true shows the sign-up message and false
        // the login message.
        RestfulAdapter.getInstance().getServiceApi().account()
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<Account>>() {
                    @Override
                    public void onSuccess(Response<Account> accountResponse) {
                        super.onSuccess(accountResponse);

                        // Only a successful load saves the account, refreshes the push token and
                        // shows a toast. Failure and error still close the waiting screens and
                        // clear signUpInProgress.
                        if (accountResponse.isSuccessful()) {
                            // 계정 정보 저장
                            saveAccount(accountResponse.body());
                            NotificationUtil.refreshToken(context, true);
                            accountSynced = true;

                            if (!isSignUpAccount) {
                                GelatoToast.makeText(context.getApplicationContext(), "로그인이 되었습니다", Toast.LENGTH_SHORT, Gravity.CENTER_VERTICAL).show();
                            } else {
                                GelatoToast.makeText(context.getApplicationContext(), "회원가입이 완료 되었습니다", Toast.LENGTH_SHORT, Gravity.CENTER_VERTICAL).show();
                            }

                            signUpInProgress = false;
                            BusProvider.getBus().post(new GelatoLoginEvent());

                            // 로그인이 대기중이었던 Activity Finish
                            finishAuthActivities(context);
                        } else {
                            // 계정 정보 로드 실패시 Error 처리
                            signUpInProgress = false;
                            finishAuthActivities(context);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        signUpInProgress = false;
                        finishAuthActivities(context);
                    }
                });
    }

    /**
     * A stored member login or a guest token is enough to run the callback right away. Otherwise a
     * guest token is requested, and the callback's execute or cancel follows the outcome of that
     * request. A null callback is allowed on both paths.
     */
    public static void ensureSession(final Context context, final MethodProcessor callback) {
        boolean isLogin = isLogin();
        if (isLogin || isGuestSession()) {
            if (callback != null) {
                callback.execute();
            }
        } else {
            signInWithProcessor(AuthRequest.buildGuestAccessTokenRequest(), context, new MethodProcessor() {
                @Override
                public void execute() {
                    if (callback != null) {
                        callback.execute();
                    }
                }

                @Override
                public void cancel() {
                    if (callback != null) {
                        callback.cancel();
                    }
                }
            });
        }
    }

    /**
     * Adapts a Kotlin no-argument function to MethodProcessor: the function is invoked on success,
     * and nothing happens on failure. The callback must be non-null, because invoke is called
     * without a check.
     */
    public static void signIn(final AuthRequest authResquest, final Context context, final Function0 callback) {
        requestSignIn(authResquest, context, new MethodProcessor() {
            @Override
            public void execute() {
                callback.invoke();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /* 액세스 토큰 요청 */
    private static void requestSignIn(final AuthRequest authRequest, final Context context, final MethodProcessor callback) {
        // Tokens are stored before the account is loaded, so the new access token is already saved
        // and handed to OkHttpInterceptor when the account request is made.
        RestfulAdapter.getInstance().getAuthApi().signin(authRequest, authRequest.getAuthorizationHeader())
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<AuthResponse>>() {
                    @Override
                    public void onSuccess(Response<AuthResponse> authResponse) {
                        super.onSuccess(authResponse);

                        if (authResponse.isSuccessful()) {
                            // The request is attached to the response before storing.
                            // storeAuthResponse is called with false, so a member sign-in through
                            // this path always saves isSocialSignUpAccount as false.
                            authResponse.body().setAuthRequest(authRequest);
                            storeAuthResponse(authResponse.body(), false);

                            // 비회원 로그인시 계정 정보 로드 불가
                            if (!authRequest.isGuest()) {
                                // The account load only starts here and finishes asynchronously,
                                // so callback.execute below runs before it completes.
                                // signUpInProgress is read at this point, so a sign-in started by
                                // register gets the sign-up toast.
                                fetchAccountAndFinishLogin(context, signUpInProgress);
                            }

                            if (callback != null) {
                                callback.execute();
                            }
                        } else {
                            signUpInProgress = false;
                            if (callback != null) {
                                callback.cancel();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        signUpInProgress = false;
                        if (callback != null) {
                            callback.cancel();
                        }
                    }
                });
    }

    /**
     * 회원가입을 요청하고, 성공하면 로그인한다.
     */
    public static void register(ConsumerRegister consumerRegister, final Context context, final Function0 callback) {
        // On success the flag is set and signIn uses the registration email and password, so the
        // callback runs only if that sign-in succeeds. On an unsuccessful reply, the error code in
        // the response headers picks the popup text: "deactivate_user" gives the message about
        // signing up again after withdrawal, and any other code gives the already-registered
        // message. A thrown error only hides the loading indicator, and the callback never runs.
        RestfulAdapter.getInstance().getServiceApi().registerConsumer(consumerRegister)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> theResponse) {
                        super.onSuccess(theResponse);
                        // Hidden before the branch, so the indicator goes away on every reply.
                        LoadingManager.hideLoading();
                        if (theResponse.isSuccessful()) {
                            Timber.d("success");
                            AuthEvent.Builder authEventBuilder = new AuthEvent.Builder();
                            authEventBuilder.useFacebook();
                            authEventBuilder.build();
                            signUpInProgress = true;
                            AuthManager.signIn(AuthRequest.buildAccessTokenRequest(consumerRegister.getEmail(), consumerRegister.getPassword()), context, callback);
                        } else {
                            Timber.d("code: %d", theResponse.code());
                            String errorCode = GelatoHeaderParser.parse(theResponse.headers()).getErrorCode();
                            String errorMsg;
                            if ("deactivate_user".equals(errorCode)) {
                                errorMsg = "입력하신 이메일 주소로는\n탈퇴 후 3개월 이후에 가입이 가능합니다.";
                            } else {
                                errorMsg = "이미 가입되어 있는\n이메일 주소입니다.";
                            }
                            GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(context);
                            builder.setPhone(errorMsg);
                            builder.setConfirmText("확인");
                            builder.setDimBackground(true);
                            builder.setShowButtons(false);
                            builder.build().show();
                        }
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        super.onError(throwable);
                        LoadingManager.hideLoading();
                    }
                });
    }

    /* 계정 정보 저장 */
    public static void saveAccount(final Account account) {
        // Email and first name are written only when non-blank, so a blank value keeps what was
        // saved before. The blank check is on getEmail, but the stored value is getDisplayEmail.
        // The email-confirm status must be non-null because name() is called on it, and commit
        // writes synchronously.
        SharedPreferences.Editor editor = getPreferences().edit();

        if (!StringUtil.isBlank(account.getEmail(), true)) {
            editor.putString("email", account.getDisplayEmail());
            Crashlytics.setUserEmail(account.getDisplayEmail());
        }

        if (!StringUtil.isBlank(account.getFirstName(), true)) {
            editor.putString("firstName", account.getFirstName());
            Crashlytics.setUserName(account.getFirstName());
        }

        editor.putString("emailConfirmStatus", account.getEmailConfirmStatus().name());
        editor.putBoolean("passwordConfirmed", account.getPasswordConfirmed());

        editor.commit();
    }

    /*유저 로그아웃 및 설정 값 초기화 */
    public static void logout() {
        /* 저장된 사용자 정보들을 삭제 */
        clearUserPreferences();
        // Also ends the Facebook login, resets the second marketing-denial flag and sets the app
        // launch count back to zero. The email-confirm status and password-confirmed values are
        // not in the cleared keys, so they remain.
        LoginManager.getInstance().logOut();
        setSecondDenyMktPermission(false);
        setAppExecuteCount(0);
    }

    /**
     * Returns an empty string when preferences are unavailable or no token is stored, which lets
     * hasAccessToken test the result with isBlank.
     */
    public static String getAccessTokenSafe() {
        if (getPreferences() == null) {
            return "";
        }
        return getPreferences().getString("auth_access_token", "");
    }

    public static SharedPreferences getPreferences() {
        return GelatoApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * A guest session is a stored access token without the isLogin flag, which storeAuthResponse
     * sets only for a non-guest response.
     */
    public static boolean isGuestSession() {
        return !isLogin() && hasAccessToken();
    }



    public static String getAccessToken() {
        return AuthManager.getPreferences().getString("auth_access_token", "");
    }

    public static boolean hasAccessToken() {
        return !StringUtil.isBlank(getAccessTokenSafe());
    }

    /*
        로그인을 기다리던 Activity들과 현재 Activity를 종료한다.
     */
    public static void finishAuthActivities(Context context) {
        // Each pass finishes and removes the entry at index 0. The count is read once before the
        // loop, so the list ends empty. The calling activity is then finished as well unless it is
        // MainActivity, and the loading indicator is hidden only in that case.
        if (AuthManager.activityStack != null) {
            int count = AuthManager.activityStack.size();
            for (int i = 0; i < count; i++) {
                AuthManager.activityStack.get(0).finish();
                AuthManager.activityStack.remove(0);
            }
        }
        if (context instanceof Activity) {
            if (!(context instanceof MainActivity)) {
                LoadingManager.hideLoading();
                ((Activity) context).finish();
            }
        }
    }

    public static boolean isFirstEnterShopHome() {
        return getPreferences().getBoolean("isFirstEnterShopHome", true);
    }

    public static void markShopHomeEntered() {
        getPreferences().edit().putBoolean("isFirstEnterShopHome", false).commit();
    }

    public static String getFirstName() {
        if (getPreferences() == null) {
            return "";
        }
        return getPreferences().getString("firstName", "");
    }

    public static void setFirstName(final String firstName) {
        // A blank name leaves the stored one in place, although commit still runs.
        SharedPreferences.Editor editor = getPreferences().edit();

        /* 이름이 있을때만 넣어줌 */
        if (!StringUtil.isBlank(firstName, true)) {
            editor.putString("firstName", firstName);
        }

        editor.commit();
    }

    public static String getIdToken() {
        if (getPreferences() == null) {
            return "";
        }

        return getPreferences().getString("id_token", "");
    }

    public static String getEmail() {
        if (getPreferences() == null) {
            return "";
        }
        return getPreferences().getString("email", "");
    }

    public static String getPassword() {
        if (getPreferences() == null) {
            return "";
        }
        return getPreferences().getString("password", "");
    }

    /**
     * 로그인 시 사용되며, 실제로 로그인을 했는지 따질수 있는 값이다.
     */
    public static boolean isLogin() {
        if (getPreferences() == null) {
            return false;
        }
        return getPreferences().getBoolean("isLogin", false);
    }

    public static boolean isSocialSignUpAccount() {
        if (getPreferences() == null) {
            return false;
        }
        return getPreferences().getBoolean("isSocialSignUpAccount", false);
    }

    public static void setSecondDenyMktPermission(final boolean isSecondDenyMktPermission) {
        getPreferences().edit().putBoolean("isSecondDenyMktPermission", isSecondDenyMktPermission).commit();
    }

    public static void clearUserPreferences() {
        // Removes the identity and token keys in one commit. Notification flags, the first-launch
        // flags, the app execute count, the email-confirm status and the password-confirmed value
        // are kept.
        if (getPreferences() == null) {
            return;
        }

        /* 저장된 사용자 정보들을 삭제 */
        getPreferences().edit()
                .remove("userId")
                .remove("email")
                .remove("password")
                .remove("firstName")
                .remove("id_token")
                .remove("auth_access_token")
                .remove("auth_refresh_token")
                .remove("isLogin")
                .remove("isSocialSignUpAccount")
                .commit();
    }

    public static void saveAuthResponse(final AuthResponse response) {
        // Keeps the stored social-sign-up flag, while the sign-in path always passes false.
        storeAuthResponse(response, isSocialSignUpAccount());
    }

    public static String getRefreshTokenSafe() {
        if (getPreferences() == null) {
            return "";
        }

        return getPreferences().getString("auth_refresh_token", "");
    }

    public static void storeAuthResponse(final AuthResponse authResponse, final boolean isSignUpAccount) {
        // A member response writes the user ID, the login flag and the social flag, and sets the
        // Crashlytics identifier. A guest response clears the Crashlytics identifier, email and
        // name and leaves any stored member keys as they were.
        SharedPreferences.Editor editor = getPreferences().edit();

        /* 게스트가 토큰을 요청한 것이 아닌 정식 응답일때만 사용자 ID를 저장한다. */
        if (!authResponse.isGuest()) {
            Crashlytics.setUserIdentifier(String.valueOf(authResponse.getId()));
            editor.putString("userId", String.valueOf(authResponse.getId()));
            editor.putBoolean("isLogin", true);
            editor.putBoolean("isSocialSignUpAccount", isSignUpAccount);
        } else {
            Crashlytics.setUserIdentifier(null);
            Crashlytics.setUserEmail(null);
            Crashlytics.setUserName(null);
        }

        /* Access Token은 있는경우 최신의 것으로 갱신해준다. */
        if (!StringUtil.isBlank(authResponse.getAccessToken(), true)) {
            // A blank token in the response keeps the stored one. A non-blank token is also passed
            // to OkHttpInterceptor before it is saved, and a refresh token is handled the same
            // way.
            OkHttpInterceptor.Companion.setAccessToken(authResponse.getAccessToken());
            editor.putString("auth_access_token", authResponse.getAccessToken());
        }

        /* Refresh Token은 있는경우 최신의 것으로 갱신해준다. */
        if (!StringUtil.isBlank(authResponse.getRefreshToken(), true)) {
            editor.putString("auth_refresh_token", authResponse.getRefreshToken());
        }

        editor.commit();
    }

    public static Account.EmailConfirmStatus getEmailConfirmStatus() {
        try {
            // When nothing is stored, or the stored name matches no constant, valueOf throws and
            // the method returns null.
            return Account.EmailConfirmStatus.valueOf(getPreferences().getString("emailConfirmStatus", ""));
        } catch (Throwable ignore) {}
        return null;
    }

    public static boolean isPasswordConfirmed() {
        return getPreferences().getBoolean("passwordConfirmed", false);
    }

    public static String getRefreshToken() {
        return AuthManager.getPreferences().getString("auth_refresh_token", "");
    }

    /**
     * Defaults to on until set, while the marketing setting below defaults to off.
     */
    public static boolean isAppNotificationEnabled() {
        return AuthManager.getPreferences().getBoolean("isAppNotificationEnabled", true);
    }

    public static void setAppNotificationEnabled(boolean enabled) {
        AuthManager.getPreferences().edit().putBoolean("isAppNotificationEnabled", enabled).commit();
    }

    public static void setAppMktNotificationEnabled(boolean enabled) {
        AuthManager.getPreferences().edit().putBoolean("isAppMktNotificationEnabled", enabled).commit();
    }

    public static boolean isAppMktNotificationEnabled() {
        return AuthManager.getPreferences().getBoolean("isAppMktNotificationEnabled", false);
    }

    /**
     * After logout the login flag and access token are gone, so ensureSession requests a new guest
     * token and the callback follows that result.
     */
    public static void logoutAndNotify(Context context, MethodProcessor callback) {
        logout();
        GelatoToast.makeText(context, "로그아웃 되었습니다.", Toast.LENGTH_SHORT, Gravity.CENTER_VERTICAL).show();
        ensureSession(context, callback);
    }

    public static void setAppExecuteCount(int appExecuteCount) {
        getPreferences().edit().putInt("appExecuteCount", appExecuteCount).commit();
    }

    public static int getAppExecuteCount() {
        return getPreferences().getInt("appExecuteCount", 0);
    }

    public static boolean isFirstAppLaunch() {
        // Counts as a first launch when preferences are unavailable or the flag was never written.
        if (getPreferences() == null) {
            return true;
        }
        return getPreferences().getBoolean("isFirstAppLaunch", true);
    }

    public static void markFirstAppLaunchDone() {
        getPreferences().edit().putBoolean("isFirstAppLaunch", false).commit();
    }
}

/*
 * Follows a Facebook account from the connect screen to a first password. The test sets Facebook's
 * current AccessToken and a profile in FacebookGraph.me, and the FacebookGraph shadow answers each
 * Graph request with that profile, so the app carries on as if Facebook had replied. On the first
 * pass the app opens FacebookSignUpActivity, where the consent boxes gate the submit button and
 * submitting signs the user up and in. After a logout the same user id signs straight in, which
 * the test sees through GelatoLoginEvent posts on the Otto bus. A settings flow then gives the
 * password-less member a first password.
 */
package com.veltevik.gelato.android.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.squareup.otto.Subscribe;
import com.veltevik.gelato.android.AppRun;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.view.AuthFacebookConnectActivity;
import com.veltevik.gelato.android.auth.view.FacebookSignUpActivity;
import com.veltevik.gelato.android.common.event.GelatoLoginEvent;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Facebook login and sign-up from the point Facebook's answer arrives: the access token (as Facebook's login
 * screen sets it) and the Graph /me profile (answered by FacebookGraph below, in place of Facebook's server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FacebookJobsTest.FacebookGraph.class, instrumentedPackages = "com.facebook")
public class FacebookJobsTest {
    /**
     * Collects every GelatoLoginEvent once the test is registered on the bus. It is cleared before
     * the second login so the wait there sees only new events.
     */
    private final List<Object> logins = new ArrayList<>();

    /** Stands in for Facebook's Graph service: every Graph request is answered with the profile in me. */
    @Implements(GraphRequest.class)
    public static class FacebookGraph {
        /**
         * Shared by every shadowed request, and read by doInBackground through me.toString().
         * facebookAnswers must therefore set it before any Graph request runs.
         */
        static JSONObject me;
        @RealObject
        private GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            // The overridden doInBackground never opens a connection. It builds the reply locally
            // from the current profile.
            GraphRequestAsyncTask task = new GraphRequestAsyncTask(request) {
                @Override
                protected List<GraphResponse> doInBackground(Void... params) {
                    try {
                        // GraphResponse's constructor taking the request, connection, raw body and
                        // parsed JSON is not public, so it is looked up by those four parameter
                        // types and opened with setAccessible.
                        Constructor<GraphResponse> answer = GraphResponse.class.getDeclaredConstructor(
                                GraphRequest.class, HttpURLConnection.class, String.class, JSONObject.class);
                        answer.setAccessible(true);
                        // The connection is null and the raw body is the profile's own JSON text.
                        // There is one response for the one request.
                        return Collections.singletonList(answer.newInstance(request, null, me.toString(), me));
                    } catch (ReflectiveOperationException e) {
                        // doInBackground cannot throw a checked exception, so reflection failures
                        // are rethrown unchecked.
                        throw new IllegalStateException(e);
                    }
                }
            };
            // An executor that runs each task in the calling thread makes doInBackground produce
            // the reply before executeAsync returns, instead of on a pool thread.
            task.executeOnExecutor(Runnable::run);
            return task;
        }
    }

    @Subscribe
    public void onLogin(GelatoLoginEvent event) {
        logins.add(event);
    }

    /** What Facebook's login screen leaves behind: the user's profile and a fresh current access token. */
    private static void facebookAnswers(String userId, String email) throws Exception {
        // The same userId goes into the profile's id and the token's user id, so the two agree.
        FacebookGraph.me = new JSONObject().put("id", userId).put("name", "페북 사용자").put("first_name", "페북")
                .put("last_name", "사용자").put("email", email);
        // The nanoTime suffix makes each call's token string distinct. Expiry and data-access
        // expiry are one hour (3,600,000 ms) ahead, and the last refresh is now.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-" + System.nanoTime(), FacebookSdk.getApplicationId(), userId,
                Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600_000L), new Date(), new Date(System.currentTimeMillis() + 3600_000L)));
    }

    /**
     * Drains the started-activity queue until an intent names type. Any intents for other
     * activities ahead of it are consumed and lost. If none matches, the assertion fails.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        }
        assertTrue("started " + type.getSimpleName(), intent != null);
        // The activity is built from the found intent, so the extras it was started with reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void facebookSignUpThenFacebookLogin() throws Exception {
        MainActivity main = AppRun.start();
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "페이스북으로 시작하기") != null);
        assertTrue(AppRun.clickText(main.getWindow().getDecorView(), "페이스북으로 시작하기"));
        AuthFacebookConnectActivity connect = next(main, AuthFacebookConnectActivity.class);

        // An id taken from nanoTime, and an email built on it, make each run a Facebook user the
        // backend has not seen, so the app must go to sign-up.
        String userId = String.valueOf(System.nanoTime()), email = "fb" + userId + "@example.com";
        facebookAnswers(userId, email);
        // peekNextStartedActivity leaves the intent queued, so the call to next() below can still
        // take it.
        AppRun.waitFor(() -> Shadows.shadowOf(connect).peekNextStartedActivity() != null
                && FacebookSignUpActivity.class.getName().equals(Shadows.shadowOf(connect).peekNextStartedActivity().getComponent().getClassName()));
        FacebookSignUpActivity signUp = next(connect, FacebookSignUpActivity.class);
        android.view.View submit = AppRun.findText(signUp.getWindow().getDecorView(), "가입하기");
        // Ticking the select-all box must activate the submit button. Unticking one required box
        // must deactivate it, and ticking it again restores it before the submit.
        AppRun.clickText(signUp.getWindow().getDecorView(), "전체 동의");
        assertTrue(submit.isActivated());
        AppRun.clickText(signUp.getWindow().getDecorView(), "서비스 이용약관 동의 (필수)");
        assertFalse("a required box unticked", submit.isActivated());
        AppRun.clickText(signUp.getWindow().getDecorView(), "서비스 이용약관 동의 (필수)");
        // The test registers only now, so the login event raised by the sign-up is the first one
        // logins receives.
        BusProvider.getBus().register(this);
        submit.performClick();
        AppRun.waitFor(() -> signUp.isFinishing() && "회원가입이 완료 되었습니다".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("회원가입이 완료 되었습니다", ShadowToast.getTextOfLatestToast());
        // A Facebook sign-up leaves the session marked as a social sign-up account, with the
        // profile's email.
        assertTrue(AuthManager.isLogin() && AuthManager.isSocialSignUpAccount());
        assertEquals(email, AuthManager.getEmail());
        assertFalse(logins.isEmpty());

        // the same Facebook user later: the app's sign-in is accepted, no sign-up screen
        AuthManager.logout();
        logins.clear();
        // A fresh connect screen with the same userId and email. The wait below needs both a login
        // event and the screen finishing, so no sign-up screen is involved.
        AuthFacebookConnectActivity again = Robolectric.buildActivity(AuthFacebookConnectActivity.class).setup().get();
        facebookAnswers(userId, email);
        AppRun.waitFor(() -> !logins.isEmpty() && again.isFinishing());
        assertEquals("로그인이 되었습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(AuthManager.isLogin());
        assertEquals(email, AuthManager.getEmail());

        // a Facebook member has no password yet: the account screen lets them set a first one
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        // Reuses AccountJobsTest's helpers to walk from the my-page tab through settings to the
        // account info screen.
        AccountJobsTest.click(AccountJobsTest.openSettings(main), R.id.settings_account_info_container);
        androidx.fragment.app.Fragment info = AccountJobsTest.shown(main, com.veltevik.gelato.android.ui.settings.account.AccountInfoFragment.class);
        // Waits for the account name to be filled, so the screen has its data before the password
        // row is tapped.
        AppRun.waitFor(() -> !AccountJobsTest.text(info, R.id.account_info_name_txt).isEmpty());
        AccountJobsTest.click(info, R.id.account_info_password_container);
        androidx.fragment.app.Fragment insert = AccountJobsTest.shown(main,
                com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordFragment.class);
        AccountJobsTest.type(insert, R.id.new_password_edit_text, "first1234");
        AccountJobsTest.type(insert, R.id.new_password_confirm_edit_text, "first1234");
        AccountJobsTest.clickText(insert, "완료");
        // dialogText() is the failure message, so a failed wait reports what the dialog showed
        // instead.
        assertTrue(AccountJobsTest.dialogText(), AccountJobsTest.waitDialog("비밀번호가 설정되었습니다."));
        // The email from the Facebook profile plus the new password must now pass the ordinary
        // sign-in.
        assertTrue(AccountJobsTest.signsIn(email, "first1234"));
    }
}

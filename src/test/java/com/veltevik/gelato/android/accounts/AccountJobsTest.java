/*
 * Drives the account flows through the app's screens against the shared local backend: sign-up,
 * sign-in, password reset, scraps on the My page, settings, account info and logout, name,
 * password and email changes, notification switches, withdrawal and the inquiry form. Each test
 * starts the app with AppRun.start, then acts through clicks, typing and dialogs. It advances by
 * idling the main looper until a condition holds, so the steps within a test depend on one
 * another's order. Most tests register a fresh email, either through the sign-up screen or through
 * the app's own API client (member). leaveBeforeTheAnswer holds back IO-scheduled work so that
 * answers arrive after a page has closed.
 */
package com.veltevik.gelato.android.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.veltevik.gelato.android.AppRun;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.view.AuthSignInActivity;
import com.veltevik.gelato.android.auth.view.AuthSignUpActivity;
import com.veltevik.gelato.android.common.event.GelatoLoginEvent;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.ui.main.MainActivity;

import com.squareup.otto.Subscribe;
import com.veltevik.gelato.android.auth.dto.AuthRequest;
import com.veltevik.gelato.android.auth.dto.ConsumerRegister;
import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.common.event.GelatoLogoutEvent;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.utils.DeviceUtil;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationEndpointPermissionDTO;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPurpose;
import com.veltevik.gelato.android.my.view.MyPageFragment;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.ui.settings.SettingsFragment;
import com.veltevik.gelato.android.ui.settings.account.AccountInfoFragment;
import com.veltevik.gelato.android.ui.settings.help.HelpFragment;
import com.veltevik.gelato.android.ui.settings.unregister.UnregisterFragment;
import com.veltevik.gelato.android.my.settings.notification.view.NotificationSettingFragment;
import com.veltevik.gelato.android.ui.settings.policy.PolicyFragment;
import com.veltevik.gelato.android.main.view.WebViewFragment;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** The account jobs as a user reaches them from the app's start, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Fills only after the bus registers this instance, just before submitting. JUnit makes a new
     * instance for each test method, so the list starts empty each time.
     */
    private final List<Object> logins = new ArrayList<>();

    @Subscribe
    public void onLogin(GelatoLoginEvent event) {
        logins.add(event);
    }

    private static String newEmail() {
        return "u" + System.nanoTime() + "@example.com";
    }

    /**
     * Returns once either the guest's email sign-in entry shows or a session is already logged in,
     * whichever comes first, so callers see the guest My tab.
     */
    private static MainActivity openMyTab() {
        MainActivity main = AppRun.start();
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "이메일로 로그인") != null || AuthManager.isLogin());
        return main;
    }

    /** The activity the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue. If nothing was started,
        // the intent is null and getComponent fails with a NullPointerException.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent the source started, so any extras reach it,
        // and setup takes it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // waitFor idles the main looper once, and because the condition is already true it returns
        // without sleeping. That lets the text watchers' posted work settle.
        AppRun.waitFor(() -> true);
    }

    /**
     * Texts from separate views are joined with "|". A newline in an expected message must
     * therefore come from within a single text view, and a dismissed dialog counts as none.
     */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? String.join("|", AppRun.texts(dialog.getWindow().getDecorView())) : "";
    }

    @Test
    public void signUpWithEmailFromMyTab() {
        MainActivity main = openMyTab();
        assertTrue(AppRun.clickText(main.getWindow().getDecorView(), "회원가입"));
        AuthSignUpActivity signUp = next(main, AuthSignUpActivity.class);
        View root = signUp.getWindow().getDecorView();
        // The submit view is found once and reused. Its activated state, not a click, shows
        // whether the form accepts the input.
        View submit = AppRun.findText(root, "가입하기");
        type(signUp, R.id.email_edit_text, "not-an-email");
        assertTrue(signUp.findViewById(R.id.email_validation_error_text_view).isShown());
        type(signUp, R.id.email_edit_text, newEmail());
        assertFalse(signUp.findViewById(R.id.email_validation_error_text_view).isShown());
        type(signUp, R.id.name_edit_text, "김");
        type(signUp, R.id.password_edit_text, "abcdefgh");
        assertTrue(signUp.findViewById(R.id.password_validation_error_text_view).isShown());
        type(signUp, R.id.password_edit_text, "abcd1234");
        AppRun.clickText(root, "전체 동의");
        assertFalse("a one-letter name keeps the form closed", submit.isActivated());
        type(signUp, R.id.name_edit_text, "새회원");
        assertTrue(submit.isActivated());
        // Clicking the same required box twice unticks it and then ticks it again, so the second
        // click restores the state from before.
        AppRun.clickText(root, "위치기반서비스 이용약관 동의 (필수)");
        assertFalse("a required box unticked closes the form", submit.isActivated());
        AppRun.clickText(root, "위치기반서비스 이용약관 동의 (필수)");
        // Registering just before submit keeps the validation steps above from adding to logins.
        BusProvider.getBus().register(this);
        submit.performClick();
        // The login event and the activity finishing are both awaited, so the toast and
        // AuthManager checks that follow see the finished sign-up.
        AppRun.waitFor(() -> !logins.isEmpty() && signUp.isFinishing());
        assertEquals("회원가입이 완료 되었습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(AuthManager.isLogin());
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).toString(), AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "새회원") != null));
    }

    @Test
    public void signUpWithARegisteredEmailShowsThePopup() {
        MainActivity main = openMyTab();
        AppRun.clickText(main.getWindow().getDecorView(), "회원가입");
        AuthSignUpActivity signUp = next(main, AuthSignUpActivity.class);
        // This address belongs to the backend's demo account, the one signInWithEmail uses, so
        // registering it must fail.
        type(signUp, R.id.email_edit_text, "demo@example.com");
        type(signUp, R.id.name_edit_text, "데모둘");
        type(signUp, R.id.password_edit_text, "abcd1234");
        AppRun.clickText(signUp.getWindow().getDecorView(), "전체 동의");
        AppRun.clickText(signUp.getWindow().getDecorView(), "가입하기");
        // The wait matches only the start of the message, and the assertion then checks the full
        // text, including its line break.
        AppRun.waitFor(() -> dialogText().contains("이미 가입되어 있는"));
        assertTrue(dialogText(), dialogText().contains("이미 가입되어 있는\n이메일 주소입니다."));
        assertFalse(AuthManager.isLogin());
    }

    @Test
    public void signInWithEmail() {
        MainActivity main = openMyTab();
        AppRun.clickText(main.getWindow().getDecorView(), "이메일로 로그인");
        AuthSignInActivity signIn = next(main, AuthSignInActivity.class);
        View root = signIn.getWindow().getDecorView();
        type(signIn, R.id.email_edit_text, "demo@example.com");
        type(signIn, R.id.password_edit_text, "wrong1234");
        AppRun.clickText(root, "로그인");
        // A wrong password must show the inline error and leave no session behind before the
        // second attempt.
        assertTrue(AppRun.waitFor(() -> signIn.findViewById(R.id.bad_credential_error_text_view).isShown()));
        assertFalse(AuthManager.isLogin());

        type(signIn, R.id.password_edit_text, "demo1234");
        // Registering after the failed attempt means the single login counted below comes from the
        // correct password.
        BusProvider.getBus().register(this);
        AppRun.clickText(root, "로그인");
        AppRun.waitFor(() -> !logins.isEmpty() && signIn.isFinishing());
        assertEquals("로그인이 되었습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(AuthManager.isLogin() && !AuthManager.getAccessToken().isEmpty());
        assertEquals("데모", AuthManager.getFirstName());
        assertEquals(1, logins.size());
    }

    // ---- a signed-in member, through the app's own API client and AuthManager ----

    private static ServiceApi api() {
        // Requests go through the app's own client singleton, so they use the backend and session
        // the app itself uses.
        return RestfulAdapter.getInstance().getServiceApi();
    }

    /** Starts the app, registers a member on the backend and signs in as the app does; opens the My tab. */
    private static MainActivity member(String email, String name) {
        MainActivity main = AppRun.start();
        // 201 means the backend created the account; this skips the sign-up screen entirely.
        assertEquals(201, api().registerConsumer(ConsumerRegister.builder().email(email).firstName(name).password("abcd1234").build())
                .blockingGet().code());
        // Signs in the way the app does, with the activity as context and no callback. The waits
        // below replace a callback.
        AuthManager.signInWithProcessor(AuthRequest.buildAccessTokenRequest(email, "abcd1234"), main, null);
        // The email confirm status arrives after the login itself, so waiting for both keeps later
        // steps from starting too early.
        AppRun.waitFor(() -> AuthManager.isLogin() && AuthManager.getEmailConfirmStatus() != null);
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), name) != null);
        return main;
    }

    /**
     * Returns the first match in outermost-first order, unlike AppRun.top, which returns the
     * innermost. If none appears within waitFor's rounds, it fails and lists what is visible.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        AppRun.waitFor(() -> AppRun.visibleFragments(main).stream().anyMatch(type::isInstance));
        return (T) AppRun.visibleFragments(main).stream().filter(type::isInstance).findFirst()
                .orElseThrow(() -> new AssertionError(type.getSimpleName() + " not shown: " + AppRun.visibleFragments(main)));
    }

    static SettingsFragment openSettings(MainActivity main) {
        assertTrue(AppRun.clickText(shown(main, MyPageFragment.class).getView(), "설정"));
        return shown(main, SettingsFragment.class);
    }

    static void back(Fragment page) {
        ((com.veltevik.gelato.android.utils.fragmentation.SupportFragment) page).pop();
        AppRun.waitFor(() -> !page.isAdded());
    }

    static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
        AppRun.waitFor(() -> true);
    }

    /**
     * Gives a showing dialog up to 200 rounds, that is, 200 looper idles with 25 ms sleeps, about
     * 5 s, to contain the text.
     */
    static boolean waitDialog(String text) {
        return AppRun.waitFor(() -> dialogText().contains(text));
    }

    static void answerDialog(String button) {
        // Asserts that the button was both found and clicked on the latest dialog, then idles once
        // so that its handler's work runs.
        assertTrue(AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
        AppRun.waitFor(() -> true);
    }

    private static void tap(View view) {
        // Sends a real down and up at (1,1), 50 ms apart, through dispatchTouchEvent, so code
        // driven by touch events runs and not only click listeners.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.waitFor(() -> true);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void resetPasswordFromSignIn() {
        MainActivity main = openMyTab();
        AppRun.clickText(main.getWindow().getDecorView(), "이메일로 로그인");
        AuthSignInActivity signIn = next(main, AuthSignInActivity.class);
        assertTrue(AppRun.clickText(signIn.getWindow().getDecorView(), "비밀번호 찾기"));
        FragmentContainerActivity container = next(signIn, FragmentContainerActivity.class);
        View root = container.getWindow().getDecorView();
        type(container, R.id.email_edit_text, "nobody@example.com");
        AppRun.clickText(root, "비밀번호 재설정 메일 보내기");
        assertTrue(AppRun.waitFor(() -> AppRun.findText(root, "이메일로 가입되지 않은 회원입니다.") != null));
        type(container, R.id.email_edit_text, "demo@example.com");
        // Moves the main looper's clock forward one second, so delayed tasks queued by the first
        // send or by the typing run before the second send.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.clickText(root, "비밀번호 재설정 메일 보내기");
        assertTrue(dialogText(), waitDialog("성공적으로 발송되었습니다"));
        // The second, successful send must also clear the "not registered" error shown after the
        // first one.
        assertTrue(AppRun.findText(root, "이메일로 가입되지 않은 회원입니다.") == null);
    }

    /** The member scraps on another device: its own token from the backend, then the scrap calls. */
    private static void scrapElsewhere(String email, String kind, long from, long to) throws Exception {
        // The token comes straight from the auth API and never goes through AuthManager, so the
        // app's own session stays a guest one.
        AuthRequest request = AuthRequest.buildAccessTokenRequest(email, "abcd1234");
        String token = RestfulAdapter.getInstance().getAuthApi().signin(request, request.getAuthorizationHeader())
                .blockingGet().body().getAccessToken();
        // The id range is inclusive: 1001 to 1025 gives 25 design scraps, and 101 to 103 gives 3
        // shop scraps.
        for (long id = from; id <= to; id++) {
            // The path is appended directly to backend.url(), so that URL is expected to end with
            // a slash.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppRun.backend.url() + "api/" + kind + "/" + id + "/scraps").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Authorization", "Bearer " + token);
            assertEquals(200, c.getResponseCode());
        }
    }

    @Test
    public void myPageListsScrapsAndOpensThem() throws Exception {
        MainActivity main = AppRun.start();
        String email = newEmail();
        api().registerConsumer(ConsumerRegister.builder().email(email).firstName("스크랩").password("abcd1234").build()).blockingGet();
        scrapElsewhere(email, "designs", 1001, 1025);
        scrapElsewhere(email, "shops", 101, 103);
        AuthManager.signInWithProcessor(AuthRequest.buildAccessTokenRequest(email, "abcd1234"), main, null);
        AppRun.waitFor(() -> AuthManager.isLogin() && AuthManager.getEmailConfirmStatus() != null);
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        MyPageFragment my = shown(main, MyPageFragment.class);
        RecyclerView designs = my.getView().findViewById(R.id.my_page_design_recycler_view);
        RecyclerView shops = my.getView().findViewById(R.id.my_page_shop_recycler_view);
        View root = main.getWindow().getDecorView();
        // The counts 25 and 3 come from the scraps made above, and the failure message prints
        // every text on screen.
        assertTrue(AppRun.texts(root).toString(), AppRun.waitFor(() -> AppRun.findText(root, "25") != null && AppRun.findText(root, "3") != null));
        int firstPage = designs.getAdapter().getItemCount();
        // Scrolling to the last item and then 10 px further asks the list for its next page. The
        // wait below holds until the item count grows.
        designs.scrollToPosition(firstPage - 1);
        designs.scrollBy(0, 10);
        AppRun.waitFor(() -> designs.getAdapter().getItemCount() > firstPage);
        assertTrue(firstPage + " then " + designs.getAdapter().getItemCount(), designs.getAdapter().getItemCount() >= 26);

        designs.scrollToPosition(0);
        AppRun.waitFor(() -> AppRun.findText(designs, "샵") != null);
        ((View) AppRun.findText(designs, "샵").getParent()).performClick();
        AppRun.waitFor(() -> shops.isShown() && shops.getChildCount() > 1);
        assertTrue(shops.isShown());
        // Non-breaking spaces in the shown name become plain spaces before the comparison.
        assertTrue(AppRun.texts(shops).toString(), AppRun.texts(shops).stream().anyMatch(t -> t.replace('\u00a0', ' ').equals("봄날 네일")));
        View row = shops.findViewHolderForAdapterPosition(1).itemView;
        List<View> clickables = new ArrayList<>();
        collectClickable(row, clickables);
        // The first tap on the row's last clickable only requests CALL_PHONE. After the permission
        // is granted, the same tap opens the call dialog, which is then cancelled.
        clickables.get(clickables.size() - 1).performClick();
        assertEquals("android.permission.CALL_PHONE", Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(main.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        clickables.get(clickables.size() - 1).performClick();
        assertTrue(dialogText(), waitDialog("통화하기"));
        answerDialog("취소");
        // The row's first clickable, the outermost one in depth-first order, opens the shop
        // detail, which is popped again.
        clickables.get(0).performClick();
        back(shown(main, DetailShopFragment.class));

        ((View) AppRun.findText(shops, "디자인").getParent()).performClick();
        AppRun.waitFor(() -> designs.isShown() && designs.findViewHolderForAdapterPosition(1) != null);
        List<View> design = new ArrayList<>();
        collectClickable(designs.findViewHolderForAdapterPosition(1).itemView, design);
        design.get(0).performClick();
        shown(main, DetailDesignContainerFragment.class);
    }

    /**
     * Walks the tree depth-first with parents before children. The first element is therefore the
     * outermost view with a listener, and the last is the deepest one in the last branch.
     */
    private static void collectClickable(View view, List<View> found) {
        if (view.hasOnClickListeners()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectClickable(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void settingsShowCompanyInfoAndOpenTheirScreens() {
        MainActivity main = member(newEmail(), "설정맨");
        SettingsFragment settings = openSettings(main);
        // The company details come from text loaded after the page opens, so the check waits and
        // does not read the text at once.
        assertTrue(AppRun.waitFor(() -> text(settings, R.id.terms_html_text_view).contains("예시 네일 주식회사")));
        assertEquals("1.7.6", text(settings, R.id.settings_app_version_txt));
        assertTrue(settings.getView().findViewById(R.id.settings_account_info_container).isShown());
        click(settings, R.id.settings_account_info_container);
        back(shown(main, AccountInfoFragment.class));
        click(settings, R.id.settings_notification_container);
        back(shown(main, NotificationSettingFragment.class));
        click(settings, R.id.settings_policy_container);
        PolicyFragment policy = shown(main, PolicyFragment.class);
        click(policy, R.id.policy_privacy_container);
        back(shown(main, WebViewFragment.class));
        back(policy);
        click(settings, R.id.settings_partner_center_container);
        // The partner center starts a new FragmentContainerActivity rather than pushing a fragment
        // onto settings.
        Intent partner = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), partner.getComponent().getClassName());
        back(settings);
        // Reopens settings and leaves it before its request answers. "[]" means nothing was thrown
        // and no new dialog appeared.
        assertEquals("[]", leaveBeforeTheAnswer(main, SettingsFragment.class,
                () -> AppRun.clickText(shown(main, MyPageFragment.class).getView(), "설정")));
    }

    /** Asks, leaves the page before the answer comes back, and tells what the late answer threw or popped up. */
    static String leaveBeforeTheAnswer(MainActivity main, Class<? extends Fragment> page, Runnable ask) {
        List<Throwable> crashes = new ArrayList<>();
        List<Runnable> held = new ArrayList<>();
        // The latest dialog is saved so that only a dialog appearing later adds its text to the
        // result.
        Dialog before = ShadowDialog.getLatestDialog();
        // Errors that RxJava could not deliver, such as those from a disposed subscription, are
        // collected here and do not escape.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Each Schedulers.io() call now returns a scheduler whose executor only stores the task,
        // so requests subscribed on io stay pending.
        RxJavaPlugins.setIoSchedulerHandler(real -> Schedulers.from(held::add));
        try {
            ask.run();
            ShadowLooper.idleMainLooper();
            // Pops the topmost page of the given type while its requests are still held.
            AppRun.top(main, page).getFragmentManager().popBackStackImmediate();
            RxJavaPlugins.setIoSchedulerHandler(null);
            // With the handler cleared, Schedulers.io() returns the real scheduler, and the held
            // tasks run there after the page is gone.
            held.forEach(Schedulers.io()::scheduleDirect);
            // When nothing fails, this waits out all 200 rounds, about 5 s, which gives the late
            // answers time to arrive.
            AppRun.waitFor(() -> !crashes.isEmpty());
        } finally {
            // The reset in finally removes both hooks even when an assertion above fails, so later
            // tests get the real schedulers back.
            RxJavaPlugins.reset();
        }
        // For example, with no errors and no new dialog the result is "[]". A new dialog appends
        // its texts joined by "|".
        return crashes + (ShadowDialog.getLatestDialog() != before ? dialogText() : "");
    }

    @Test
    public void accountInfoShowsEmailStateAndLogsOut() {
        String email = newEmail();
        MainActivity main = member(email, "로그아웃");
        click(openSettings(main), R.id.settings_account_info_container);
        AccountInfoFragment info = shown(main, AccountInfoFragment.class);
        AppRun.waitFor(() -> text(info, R.id.account_info_email_txt).equals(email));
        assertEquals("로그아웃", text(info, R.id.account_info_name_txt));
        assertEquals(main.getString(R.string.account_info_email_is_not_input), text(info, R.id.account_info_email_status_txt));
        // The member token is kept so the stored token can be checked as changed after logout.
        String memberToken = AuthManager.getAccessToken();
        List<Object> logouts = new ArrayList<>();
        BusProvider.getBus().register(new Object() {
            @Subscribe
            public void onLogout(GelatoLogoutEvent event) {
                logouts.add(event);
            }
        });
        click(info, R.id.account_info_logout_container);
        assertTrue(waitDialog("정말 로그아웃하시겠습니까?"));
        answerDialog("확인");
        // Logout must both post the event and store a guest session before the checks below.
        AppRun.waitFor(() -> !logouts.isEmpty() && AuthManager.isGuestSession());
        assertEquals(1, logouts.size());
        assertFalse(AuthManager.isLogin());
        assertTrue("a guest token is stored", AuthManager.isGuestSession() && !memberToken.equals(AuthManager.getAccessToken()));
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "이메일로 로그인") != null));
    }

    private static AccountInfoFragment accountInfo(MainActivity main) {
        click(openSettings(main), R.id.settings_account_info_container);
        AccountInfoFragment info = shown(main, AccountInfoFragment.class);
        // A non-empty name means the account data has loaded into the page.
        AppRun.waitFor(() -> !text(info, R.id.account_info_name_txt).isEmpty());
        return info;
    }

    private static com.veltevik.gelato.android.common.dto.checkin.response.Account backendAccount() {
        return api().account().blockingGet().body();
    }

    /**
     * Signs in on the backend without touching AuthManager. Any non-2xx answer gives false.
     */
    static boolean signsIn(String email, String password) {
        AuthRequest request = AuthRequest.buildAccessTokenRequest(email, password);
        return RestfulAdapter.getInstance().getAuthApi().signin(request, request.getAuthorizationHeader()).blockingGet().isSuccessful();
    }

    static void clickText(Fragment page, String text) {
        // Moves the looper clock forward one second before clicking, so delayed work queued by
        // earlier typing runs first.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text, AppRun.clickText(page.getView(), text));
        AppRun.waitFor(() -> true);
    }

    @Test
    public void changeNamePasswordAndEmail() {
        String email = newEmail();
        MainActivity main = member(email, "바꿀이름");
        AccountInfoFragment info = accountInfo(main);

        click(info, R.id.account_info_name_container);
        Fragment name = shown(main, com.veltevik.gelato.android.ui.settings.account.modify.nickname.ModifyNicknameFragment.class);
        // One letter is below the 2-letter minimum. The next input has 21 letters (14 + 7), one
        // above the 20 limit.
        type(name, R.id.nickname_edit_text, "가");
        assertEquals("최소 2자 이상이어야 합니다.", text(name, R.id.nickname_alert_text_view));
        type(name, R.id.nickname_edit_text, "가나다라마바사아자차카타파하가나다라마바사");
        assertEquals("20자 이내로 입력해 주세요.", text(name, R.id.nickname_alert_text_view));
        type(name, R.id.nickname_edit_text, "새이름");
        clickText(name, "완료");
        assertTrue(dialogText(), waitDialog("이름이 변경되었습니다."));
        answerDialog("확인");
        // Checks the backend, not just the dialog, so the rename is known to have been stored.
        assertEquals("새이름", backendAccount().getFirstName());
        back(name);

        click(info, R.id.account_info_password_container);
        Fragment password = shown(main, com.veltevik.gelato.android.ui.settings.account.modify.password.ModifyPasswordFragment.class);
        type(password, R.id.cur_password_edit_text, "wrong1234");
        type(password, R.id.new_password_edit_text, "newpass99");
        type(password, R.id.new_password_confirm_edit_text, "newpass99");
        clickText(password, "완료");
        assertTrue(dialogText(), waitDialog("현재 비밀번호를 확인해주세요."));
        answerDialog("확인");
        type(password, R.id.cur_password_edit_text, "abcd1234");
        clickText(password, "완료");
        assertTrue(dialogText(), waitDialog("비밀번호가 변경되었습니다."));
        answerDialog("확인");
        // Signing in with the new password confirms the change on the backend. Later steps do not
        // use the old password.
        assertTrue(signsIn(email, "newpass99"));
        back(password);

        click(info, R.id.account_info_email_container);
        Fragment mail = shown(main, com.veltevik.gelato.android.ui.settings.account.email.AccountEmailFragment.class);
        clickText(mail, "인증 메일 발송");
        assertTrue(dialogText(), waitDialog("인증 메일이 발송되었습니다."));
        answerDialog("확인");
        // After the dialog is answered, the email page closes itself, and the next click opens it
        // again.
        AppRun.waitFor(() -> !mail.isAdded());
        click(info, R.id.account_info_email_container);
        assertEquals("[]", leaveBeforeTheAnswer(main, com.veltevik.gelato.android.ui.settings.account.email.AccountEmailFragment.class,
                () -> shown(main, com.veltevik.gelato.android.ui.settings.account.email.AccountEmailFragment.class).getView().findViewById(R.id.request_email_confirm_text_view).performClick()));
        click(info, R.id.account_info_email_container);
        Fragment pending = shown(main, com.veltevik.gelato.android.ui.settings.account.email.AccountEmailFragment.class);
        AppRun.waitFor(() -> "인증 대기".equals(text(pending, R.id.email_alert_badge_text_view)));
        TextView link = pending.getView().findViewById(R.id.info_content_text_view);
        ((android.text.Spanned) link.getText()).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        Fragment change = shown(main, com.veltevik.gelato.android.ui.settings.account.modify.email.AccountModifyEmailFragment.class);
        // The demo account's address is taken, so the change must be refused with a dialog.
        type(change, R.id.email_edit_text, "demo@example.com");
        clickText(change, "완료");
        assertTrue(dialogText(), waitDialog("이미 사용중인 이메일입니다"));
        answerDialog("확인");
        String next = newEmail();
        type(change, R.id.email_edit_text, next);
        clickText(change, "완료");
        assertTrue(dialogText(), waitDialog("인증 메일이 발송되었습니다."));
        // The new address must wait for confirmation on the backend.
        assertEquals(next, backendAccount().getEmailToConfirm());
    }

    @Test
    public void notificationSwitches() {
        MainActivity main = member(newEmail(), "알림맨");
        click(openSettings(main), R.id.settings_notification_container);
        Fragment page = shown(main, NotificationSettingFragment.class);
        CompoundButton push = page.getView().findViewById(R.id.notification_permission_switch);
        CompoundButton marketing = page.getView().findViewById(R.id.mkt_notification_permission_switch);
        assertTrue(push.isChecked());
        // The screen's own sync on opening (a PUT of true) is let finish and its answer handled
        // first, as a user taps later: a late answer would check the switch again.
        int[] settled = {0};
        // Because of the short-circuit, the counter rises only in rounds where the backend already
        // reports push as allowed. Nine such rounds must pass before the wait ends.
        AppRun.waitFor(() -> Boolean.TRUE.equals(pushAllowed(main)) && ++settled[0] > 8);
        push.performClick();
        // Both the app's stored flag and the backend must turn off, so the switch is checked only
        // after the request has finished.
        assertTrue(AppRun.waitFor(() -> !AuthManager.isAppNotificationEnabled() && Boolean.FALSE.equals(pushAllowed(main))));
        assertFalse(push.isChecked());

        tap(marketing);
        assertTrue(AppRun.waitFor(AuthManager::isAppMktNotificationEnabled));
        assertTrue(marketing.isChecked());
        // Turning marketing off asks first. "No" keeps the switch on, and "yes" on the next try
        // turns it off.
        tap(marketing);
        assertTrue(dialogText(), waitDialog("그래도 끌까요?"));
        answerDialog("아니오");
        assertTrue(marketing.isChecked());
        tap(marketing);
        assertTrue(waitDialog("그래도 끌까요?"));
        answerDialog("예");
        assertFalse(marketing.isChecked());
    }

    @Test
    public void withdrawThenRejoinIsRefused() {
        String email = newEmail();
        MainActivity main = member(email, "탈퇴맨");
        AccountInfoFragment info = accountInfo(main);
        click(info, R.id.account_info_unregister_container);
        Fragment page = shown(main, UnregisterFragment.class);
        // The code to type is the one the page shows, so the wrong code and the empty field can be
        // checked against it.
        String code = text(page, R.id.generated_confirm_code_text_view);
        // The submit view is reached through the page's data binding, as warningText, whose
        // activated state tracks the form.
        View submit = ((com.veltevik.gelato.android.databinding.FragmentUnregisterBinding) DataBindingUtil.getBinding(page.getView())).warningText;
        ((CompoundButton) page.getView().findViewById(R.id.withdraw_agree_check_box)).setChecked(true);
        assertFalse("no code typed", submit.isActivated());
        type(page, R.id.confirm_code_text_view, "WRONG1");
        assertTrue(page.getView().findViewById(R.id.confirm_code_validation_error_text_view).isShown());
        assertFalse(submit.isActivated());
        type(page, R.id.confirm_code_text_view, code);
        assertTrue(submit.isActivated());
        type(page, R.id.confirm_code_text_view, "");
        assertFalse("code cleared", submit.isActivated());
        type(page, R.id.confirm_code_text_view, code);
        submit.performClick();
        // Withdrawal must end the member session and leave a guest one before the backend refuses
        // the old password.
        AppRun.waitFor(() -> !AuthManager.isLogin() && AuthManager.isGuestSession());
        assertFalse(signsIn(email, "abcd1234"));
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "이메일로 로그인") != null));

        AppRun.clickText(main.getWindow().getDecorView(), "회원가입");
        AuthSignUpActivity signUp = next(main, AuthSignUpActivity.class);
        type(signUp, R.id.email_edit_text, email);
        type(signUp, R.id.name_edit_text, "다시가입");
        type(signUp, R.id.password_edit_text, "abcd1234");
        AppRun.clickText(signUp.getWindow().getDecorView(), "전체 동의");
        AppRun.clickText(signUp.getWindow().getDecorView(), "가입하기");
        // Registering the withdrawn address again must show the waiting-period dialog rather than
        // succeed.
        assertTrue(dialogText(), waitDialog("탈퇴 후 3개월 이후에 가입이 가능합니다."));
    }

    @Test
    public void inquiryIsStored() {
        MainActivity main = member(newEmail(), "문의맨");
        SettingsFragment settings = openSettings(main);
        // no row of the app's screens opens the inquiry form (the help row opens the chat): pushed as settings would
        settings.start(new HelpFragment());
        HelpFragment help = shown(main, HelpFragment.class);
        View send = help.getView().findViewById(R.id.general_ask_btn_text_view);
        // A message of only spaces leaves send inactive, and so does an address without a dot
        // after the @.
        type(help, R.id.general_ask_edit_text, "   ");
        assertFalse(send.isActivated());
        type(help, R.id.general_ask_edit_text, "젤 네일 유지 기간이 궁금해요");
        type(help, R.id.general_ask_email_edit_text, "me@example");
        assertFalse(send.isActivated());
        type(help, R.id.general_ask_email_edit_text, "me@example.com");
        assertTrue(send.isActivated());
        send.performClick();
        assertTrue(dialogText(), waitDialog("문의가 접수되었습니다."));
        // Moves the looper clock forward a second so the first inquiry's delayed work settles
        // before a new form opens.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settings.start(new HelpFragment());
        HelpFragment again = shown(main, HelpFragment.class);
        type(again, R.id.general_ask_edit_text, "젤 네일 유지 기간이 궁금해요");
        type(again, R.id.general_ask_email_edit_text, "me@example.com");
        assertEquals("[]", leaveBeforeTheAnswer(main, HelpFragment.class,
                () -> again.getView().findViewById(R.id.general_ask_btn_text_view).performClick()));
    }

    /**
     * Asks the backend for this device's endpoint permissions and returns the allow flag of the
     * first PUSH entry. It returns null when there is none, and callers compare with Boolean.TRUE
     * or FALSE, so null matches neither.
     */
    private Boolean pushAllowed(MainActivity main) {
        return api().getEndpointPermissions(DeviceUtil.getDeviceId(main)).blockingGet().body().stream()
                .filter(p -> p.getPurpose() == NotificationPurpose.PUSH).findFirst().map(NotificationEndpointPermissionDTO::isAllow).orElse(null);
    }
}

/*
 * Runs the app's shared flows under Robolectric against a local backend and asserts what a user
 * and the backend see. The flows are push notifications and their acknowledgement, the mapping of
 * push action codes to URIs, push-token registration, deep links opening screens, terms pages in
 * the in-app web view, the check-in with its upgrade notices, and the first-start consent dialogs.
 * Most tests use the backend AppRun sets up. The upgrade and first-start tests start their own
 * through backendWith, which sets the URL system property and clears RestfulAdapter's static
 * instance; backToTheSharedBackend undoes this after each test. Backend state is read by
 * reflection through appInfo and field, which return the backend's own objects rather than copies,
 * so a map fetched once can be polled.
 */
package com.veltevik.gelato.android.shared;

import static com.veltevik.gelato.android.AppRun.top;
import static com.veltevik.gelato.android.AppRun.waitTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.veltevik.gelato.android.AppRun;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.view.AuthSignInActivity;
import com.veltevik.gelato.android.auth.view.AuthSignUpActivity;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.common.module.notification.GelatoFirebaseMessagingService;
import com.veltevik.gelato.android.common.module.notification.NotificationUtil;
import com.veltevik.gelato.android.common.module.notification.action.ActionFactory;
import com.veltevik.gelato.android.common.module.notification.dto.Action;
import com.veltevik.gelato.android.common.module.dialog.TermsType;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.utils.DeviceUtil;
import com.veltevik.gelato.android.databinding.FragmentWebViewBinding;
import com.veltevik.gelato.android.main.view.WebViewFragment;
import com.veltevik.gelato.android.my.view.MyPageFragment;
import com.veltevik.gelato.android.shop.ShopFragment;
import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;
import com.veltevik.gelato.android.splash.view.SplashActivity;
import com.veltevik.gelato.android.story.view.StoryFragment;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.ui.design.DesignFragment;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.ui.search.SearchFragment;
import com.veltevik.gelato.android.ui.settings.SettingsFragment;
import com.veltevik.gelato.stub.backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** The shared jobs (push, deep links, web pages, check-in, first-start dialogs) as a user meets them, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class SharedJobsTest {

    /**
     * Feeds one message to the messaging service and checks the single notification it posts. That
     * notification has a title and text, a content intent from action code 1103 with id 1001, and
     * two buttons: code 1203 with id 101, and code 1000 with no data. The backend must then hold
     * one acknowledgement with messageId 77 as a number and this device's id as endpointKey.
     */
    @Test
    public void pushShowsOneNotificationWithButtonsAndIsAcknowledged() {
        AppRun.start();
        Bundle payload = new Bundle();
        payload.putString("title", "이번 주 추천 디자인");
        payload.putString("body", "새 디자인을 확인하세요");
        payload.putString("messageId", "77");
        // actionData is a JSON string nested inside the JSON value, hence the doubled escaping of
        // its quotes.
        payload.putString("contentAction", "{\"actionCode\":1103,\"actionData\":\"{\\\"id\\\":1001}\"}");
        payload.putString("buttonActions", "[{\"actionCode\":1203,\"actionData\":\"{\\\"id\\\":101}\",\"actionText\":\"샵 보기\"},"
            + "{\"actionCode\":1000,\"actionText\":\"업데이트\"}]");
        // The service is built through Robolectric so it has a context, and onMessageReceived is
        // called directly rather than through Firebase.
        GelatoFirebaseMessagingService service = Robolectric.buildService(GelatoFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(payload));

        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.getAllNotifications().size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("이번 주 추천 디자인", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("새 디자인을 확인하세요", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Code 1103 with id 1001 yields the designs link for 1001, matching what code 1103 with id
        // 1 yields in the mapping test.
        assertEquals("myapp://deeplink.example/designs/1001", Shadows.shadowOf(shown.contentIntent).getSavedIntent().getDataString());
        assertEquals(2, shown.actions.length);
        assertEquals("샵 보기", shown.actions[0].title.toString());
        assertEquals("app://app.example/shops/101", Shadows.shadowOf(shown.actions[0].actionIntent).getSavedIntent().getDataString());
        // Code 1000 carries no actionData, yet its button still points at this package's store
        // page.
        assertEquals("market://details?id=com.veltevik.gelato.android", Shadows.shadowOf(shown.actions[1].actionIntent).getSavedIntent().getDataString());

        List<JsonObject> acks = appInfo(AppRun.backend, "acks");
        // The acknowledgement may arrive after onMessageReceived returns, so the backend's list is
        // polled until it holds one entry.
        assertTrue(AppRun.waitFor(() -> acks.size() == 1));
        // The messageId went out as the string 77 and must come back as the number 77.
        assertEquals(77, acks.get(0).get("messageId").getAsLong());
        assertEquals(DeviceUtil.getDeviceId(context()), acks.get(0).get("endpointKey").getAsString());
    }

    /**
     * For each action code, builds the pending intent from the same data and checks its URI. Id
     * and keyword are both 1, so every placeholder reads 1 whichever field fills it. Unknown code
     * 9999 falls back to the home URI. A shop action is then delivered to the running app, which
     * must show shop 101's name from the backend data.
     */
    @Test
    public void eachPushActionOpensItsScreen() throws Exception {
        MainActivity started = AppRun.start();
        // LinkedHashMap keeps the listed order, so a failure reports the first failing code in
        // that order, named in the message.
        Map<Integer, String> uris = new LinkedHashMap<>();
        uris.put(1101, "myapp://deeplink.example/home");
        uris.put(1102, "myapp://deeplink.example/design-styles/1");
        uris.put(1103, "myapp://deeplink.example/designs/1");
        uris.put(1104, "myapp://deeplink.example/designs/keywords/1");
        uris.put(1105, "myapp://deeplink.example/design-styles");
        uris.put(1201, "app://app.example/shop-home");
        uris.put(1202, "app://app.example/shop-groups/1");
        uris.put(1203, "app://app.example/shops/1");
        uris.put(1204, "app://app.example/shops/1/portfolio");
        uris.put(1301, "app://app.example/story");
        uris.put(1401, "app://app.example/my");
        uris.put(1402, "app://app.example/setting");
        uris.put(1501, "myapp://deeplink.example/auth/login");
        uris.put(1502, "myapp://deeplink.example/auth/signup");
        uris.put(1002, "app://app.example/links/https://app.example/links/1");
        uris.put(1000, "market://details?id=com.veltevik.gelato.android");
        uris.put(9999, "myapp://deeplink.example/home");
        for (Map.Entry<Integer, String> e : uris.entrySet()) {
            Action action = Action.builder().actionCode(e.getKey()).actionData("{\"id\":1,\"keyword\":\"1\"}").build();
            PendingIntent pending = ActionFactory.getInstance().createActionFromNotification(started, action).createPendingIntent(action.getActionData(), 5L);
            Intent intent = Shadows.shadowOf(pending).getSavedIntent();
            assertEquals("code " + e.getKey(), e.getValue(), intent.getDataString());
            // Every intent must target MainActivity except code 1000, whose intent has no
            // component at all.
            assertEquals("code " + e.getKey(), e.getKey() == 1000 ? null : MainActivity.class.getName(),
                intent.getComponent() == null ? null : intent.getComponent().getClassName());
        }

        Action openShop = Action.builder().actionCode(1203).actionData("{\"id\":101}").build();
        Intent opened = Shadows.shadowOf(ActionFactory.getInstance().createActionFromNotification(started, openShop)
            .createPendingIntent(openShop.getActionData(), 5L)).getSavedIntent();
        // The intent is delivered the way Android would for MainActivity's launch mode, either to
        // a new instance or to onNewIntent of the running one.
        MainActivity main = openWhileRunning(started, opened);
        DetailShopFragment shop = waitTop(main, DetailShopFragment.class);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(shop.getView(), "루나 네일") != null));
    }

    /**
     * Puts a first token in the library's store, then signs in through the my tab's email flow
     * with the demo account. After that, the backend endpoint for this device and the app's saved
     * token must both hold token-one. A second token passed to onNewToken must then replace it at
     * the backend.
     */
    @Test
    public void pushTokenIsRegisteredAfterSignInAndAgainOnANewToken() {
        MainActivity main = AppRun.start();
        givePushToken("token-one");
        // Fetched once before sign-in; this is the backend's own map, so later polls see the
        // registration.
        Map<String, ?> endpoints = appInfo(AppRun.backend, "endpoints");
        String deviceId = DeviceUtil.getDeviceId(main);
        AppRun.clickText(main.getWindow().getDecorView(), "마이");
        AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "이메일로 로그인") != null);
        AppRun.clickText(main.getWindow().getDecorView(), "이메일로 로그인");
        // Robolectric records the started sign-in activity instead of launching it, so it is built
        // from that recorded intent.
        AuthSignInActivity signIn = Robolectric.buildActivity(AuthSignInActivity.class,
            Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) signIn.findViewById(R.id.email_edit_text)).setText("demo@example.com");
        ((TextView) signIn.findViewById(R.id.password_edit_text)).setText("demo1234");
        AppRun.clickText(signIn.getWindow().getDecorView(), "로그인");
        // The backend entry and the app's saved token are polled separately, since both may be
        // written after the sign-in click returns.
        assertTrue(AppRun.waitFor(() -> "token-one".equals(endpointToken(endpoints, deviceId))));
        assertTrue(AppRun.waitFor(() -> "token-one".equals(NotificationUtil.getSavedToken(main))));

        givePushToken("token-two");
        Robolectric.buildService(GelatoFirebaseMessagingService.class).create().get().onNewToken("token-two");
        assertTrue(AppRun.waitFor(() -> "token-two".equals(endpointToken(endpoints, deviceId))));
    }

    /**
     * Each open builds a fresh MainActivity from a VIEW intent and waits for the expected fragment
     * on top. Where the link carries an id, the test checks it in the fragment's arguments, for
     * example shopId 101 from a shops link. Auth links start an activity instead, which is read
     * from the recorded next intent. A links URI loads its embedded web address in the WebView,
     * and a sorbet link caught by that WebView's client opens shop 102 in the same activity.
     */
    @Test
    public void deepLinksOpenTheirScreens() {
        AppRun.start();
        assertTop(open("myapp://deeplink.example/home"), DesignFragment.class);
        assertTop(open("myapp://deeplink.example/designs/1001"), DetailDesignContainerFragment.class);
        SearchFragment search = waitTop(open("myapp://deeplink.example/design-styles/1"), SearchFragment.class);
        assertEquals(1L, search.getArguments().getLong("designStyleId"));
        assertTop(open("app://app.example/shop-home"), ShopFragment.class);
        assertEquals(101L, waitTop(open("app://app.example/shops/101"), DetailShopFragment.class).getArguments().getLong("shopId"));
        assertEquals(101L, waitTop(open("app://app.example/shops/101/portfolio"), ShopPortfolioFragment.class).getArguments().getLong("shopId"));
        ShopRecommendFragment group = waitTop(open("app://app.example/shop-groups/42"), ShopRecommendFragment.class);
        // The screen's texts form the assertion message, so a failure shows what the group screen
        // did display.
        assertTrue(AppRun.texts(group.getView()).toString(), AppRun.waitFor(() -> AppRun.findText(group.getView(), "#강남역 인기 네일샵") != null));
        MainActivity linked = open("app://app.example/links/https://app.example/links/7");
        WebView web = waitTop(linked, WebViewFragment.class).getView().findViewById(R.id.web_view);
        // The loaded URL is the address embedded after the links path, not the app link itself.
        assertEquals("https://app.example/links/7", Shadows.shadowOf(web).getLastLoadedUrl());
        assertTop(open("kakao://kakaolink?path=/story"), StoryFragment.class);
        assertTop(open("app://app.example/my"), MyPageFragment.class);
        assertTop(open("app://app.example/setting"), SettingsFragment.class);
        assertEquals(AuthSignInActivity.class.getName(), Shadows.shadowOf(open("myapp://deeplink.example/auth/login"))
            .getNextStartedActivity().getComponent().getClassName());
        assertEquals(AuthSignUpActivity.class.getName(), Shadows.shadowOf(open("myapp://deeplink.example/auth/signup"))
            .getNextStartedActivity().getComponent().getClassName());

        // a sorbet:// link tapped in the in-app web page
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sorbet://sorbet.example/shops/102");
        // The override ran on the linked activity, so the shop detail must come on top of that
        // same MainActivity.
        assertEquals(102L, waitTop(linked, DetailShopFragment.class).getArguments().getLong("shopId"));
    }

    /**
     * Boots without MainActivity, so the splash shows the location consent dialog. Tapping the
     * first clickable span in its text opens FragmentContainerActivity. There, the web fragment
     * loads TermsType.LOCATION's URL, shows the title the chrome client reports, and drives the
     * WebView from its toolbar buttons.
     */
    @Test
    public void termsLinkLoadsInTheAppsWebPageWithTitleAndToolbar() {
        AppRun.boot();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog gps = waitDialog(d -> AppRun.findText(d.getWindow().getDecorView(), "동의 안함") != null);
        TextView terms = findTextContaining(gps.getWindow().getDecorView(), "위치기반");
        assertNotNull(terms);
        // The terms link is a ClickableSpan inside the dialog's text rather than a view of its
        // own, so span 0 is fired by hand.
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) terms.getText()).getSpans(0, terms.length(), android.text.style.ClickableSpan.class);
        spans[0].onClick(terms);
        // The start is only recorded, so the container activity is built from this intent next.
        Intent page = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), page.getComponent().getClassName());

        FragmentContainerActivity container = Robolectric.buildActivity(FragmentContainerActivity.class, page).setup().get();
        WebViewFragment fragment = waitTop(container, WebViewFragment.class);
        WebView web = fragment.getView().findViewById(R.id.web_view);
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals(TermsType.LOCATION.getUrl(), shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(web, "위치기반서비스 이용약관");
        AppRun.waitFor(() -> true);
        assertEquals("위치기반서비스 이용약관", ((TextView) fragment.getView().findViewById(R.id.web_view_title_text_view)).getText().toString());

        FragmentWebViewBinding toolbar = DataBindingUtil.getBinding(fragment.getView());
        assertTrue(toolbar.closeButton.isShown() && toolbar.reloadButton.isShown() && toolbar.homeButton.isShown());
        // With canGoBack set to true, the home, forward and reload clicks together must cause
        // exactly one goBack and one reload on the shadow.
        shadow.setCanGoBack(true);
        toolbar.homeButton.performClick();
        toolbar.forwardButton.performClick();
        toolbar.reloadButton.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getReloadInvocations());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        toolbar.closeButton.performClick();
        AppRun.waitFor(() -> true);
        // Close finishes the hosting activity, not only the fragment.
        assertTrue(container.isFinishing());
    }

    /**
     * Uses a backend whose data carries an UPGRADE notice. The first splash checks in, so the
     * backend lists this device among its endpoints, and it shows the notice. Cancelling the
     * notice lets start-up go on to the consent dialog. A second splash shows the notice again,
     * and its update button opens the store URI and finishes only that splash; the first one keeps
     * running.
     */
    @Test
    public void checkInReachesTheBackendAndAnUpgradeNoticeShowsItsPopup() throws Exception {
        Backend upgrade = backendWith("{\"notificationType\":\"UPGRADE\",\"contentTitle\":\"새 버전이 나왔어요\",\"contentText\":\"업데이트해 주세요\"}");
        try {
            Activity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dialog notice = waitDialog(d -> AppRun.findText(d.getWindow().getDecorView(), "새 버전이 나왔어요") != null);
            Map<String, ?> endpoints = appInfo(upgrade, "endpoints");
            assertTrue(endpoints.containsKey(DeviceUtil.getDeviceId(later)));
            AppRun.clickText(notice.getWindow().getDecorView(), "취소");
            // d != notice stops the cancelled notice, should ShadowDialog still report it as the
            // latest dialog, from matching again.
            waitDialog(d -> d != notice && AppRun.findText(d.getWindow().getDecorView(), "동의 안함") != null);

            Activity now = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // d != notice keeps the first splash's notice from being taken for the second splash's
            // one.
            Dialog again = waitDialog(d -> d != notice && AppRun.findText(d.getWindow().getDecorView(), "바로 업데이트") != null);
            AppRun.clickText(again.getWindow().getDecorView(), "바로 업데이트");
            assertEquals("market://details?id=com.veltevik.gelato.android", Shadows.shadowOf(now).getNextStartedActivity().getDataString());
            assertTrue(now.isFinishing());
            assertFalse(later.isFinishing());
        } finally {
            upgrade.stop();
        }
    }

    /**
     * With a FORCE_UPGRADE notice, pressing back leaves the dialog showing. Clicking 종료 neither
     * starts an activity nor finishes the splash within the second the looper is advanced.
     */
    @Test
    public void aForcedUpgradeNoticeCannotBePassedBy() throws Exception {
        Backend force = backendWith("{\"notificationType\":\"FORCE_UPGRADE\",\"contentTitle\":\"꼭 업데이트해야 해요\",\"contentText\":\"이 버전은 더 쓸 수 없어요\"}");
        try {
            Activity forced = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dialog notice = waitDialog(d -> AppRun.findText(d.getWindow().getDecorView(), "꼭 업데이트해야 해요") != null);
            notice.onBackPressed();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(notice.isShowing());
            AppRun.clickText(notice.getWindow().getDecorView(), "종료");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNull(Shadows.shadowOf(forced).getNextStartedActivity());
            assertFalse(forced.isFinishing());
        } finally {
            force.stop();
        }
    }

    /**
     * backendWith(null) gives this test its own backend with unchanged data. Agreeing in the
     * location dialog sets the GPS flag and requests coarse location, and the grant is fed back by
     * hand because Robolectric only records the request. Declining marketing starts MainActivity
     * with selectedMarketingType 0, and the backend stores MKT_PUSH with isAllow false. A later
     * splash's consent dialog is answered after the backend has stopped, which must bring up a
     * retry dialog with a network message.
     */
    @Test
    public void firstStartDialogsStoreTheAnswersAndARetryDialogShowsWithoutTheBackend() throws Exception {
        Backend own = backendWith(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog gps = waitDialog(d -> AppRun.findText(d.getWindow().getDecorView(), "전국 11,000여개의 네일샵을\n현재 위치에서 확인해보세요!") != null);
        AppRun.clickText(gps.getWindow().getDecorView(), "동의");
        assertTrue(GPSUtils.isGpsAgreed());
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        assertEquals("android.permission.ACCESS_COARSE_LOCATION", asked.requestedPermissions[0]);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog marketing = waitDialog(d -> d != gps && AppRun.findText(d.getWindow().getDecorView(), "동의 안함") != null);
        AppRun.clickText(marketing.getWindow().getDecorView(), "동의 안함");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent[] main = new Intent[1];
        // The one-element array carries the intent out of the lambda. Polling repeats because each
        // getNextStartedActivity call takes one recorded start, and other activities may be
        // started before MainActivity.
        assertTrue(AppRun.waitFor(() -> (main[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null
            && main[0].getComponent() != null && main[0].getComponent().getClassName().equals(MainActivity.class.getName())));
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, main[0].getIntExtra("selectedMarketingType", -1));
        assertTrue(GPSUtils.isSystemGpsAgreed());
        Map<String, ?> endpoints = appInfo(own, "endpoints");
        // The device's endpoint record is looked up by device id, then its permissions field is
        // read by reflection.
        Map<String, JsonObject> permissions = field(endpoints.get(DeviceUtil.getDeviceId(splash)), "permissions");
        assertTrue(AppRun.waitFor(() -> permissions.containsKey("MKT_PUSH")));
        assertFalse(permissions.get("MKT_PUSH").get("isAllow").getAsBoolean());
        assertFalse(AuthManager.isAppMktNotificationEnabled());

        Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog ask = waitDialog(d -> d != gps && d != marketing && AppRun.findText(d.getWindow().getDecorView(), "동의 안함") != null);
        // Stopped before the click, so whatever request the consent answer sends finds no backend;
        // backToTheSharedBackend repoints the app afterwards.
        own.stop();
        AppRun.clickText(ask.getWindow().getDecorView(), "동의");
        Dialog retry = waitDialog(d -> AppRun.findText(d.getWindow().getDecorView(), "다시시도") != null);
        assertNotNull(AppRun.findText(retry.getWindow().getDecorView(), "네트워크 상태가 원활하지 않습니다."));
    }

    // ---- helpers ----

    private static Context context() {
        // Robolectric's application, used here for system services, the package manager and string
        // resources.
        return RuntimeEnvironment.getApplication();
    }

    /** Opens an intent while the app runs, as Android does: a new instance in the standard launch mode, else the running one's onNewIntent. */
    private static MainActivity openWhileRunning(MainActivity running, Intent intent) throws Exception {
        // The launch mode is the one the package manager reports for the running activity's
        // component.
        if (context().getPackageManager().getActivityInfo(running.getComponentName(), 0).launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
            return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        }
        // Any launch mode other than standard goes to onNewIntent of the running instance, which
        // is then returned.
        new android.app.Instrumentation().callActivityOnNewIntent(running, intent);
        return running;
    }

    /** MainActivity started from a link, as Android starts it. */
    private static MainActivity open(String uri) {
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
    }

    /**
     * Delegates to waitTop and drops the fragment, for checks that need only the screen type.
     */
    private static void assertTop(MainActivity main, Class<? extends Fragment> type) {
        waitTop(main, type);
    }

    /**
     * Polls ShadowDialog's latest dialog until one that is showing passes the predicate, storing
     * it in a one-element array the lambda can set. Only the latest dialog is tested, so a match
     * hidden behind a newer dialog is not found.
     */
    private static Dialog waitDialog(Predicate<Dialog> which) {
        Dialog[] found = new Dialog[1];
        AppRun.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && which.test(d)) found[0] = d;
            return found[0] != null;
        });
        // Lists every dialog shown so far, whether it still shows and its texts. The list is built
        // on every call but is read only when the assertion fails.
        StringBuilder shown = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) shown.append(d.isShowing()).append(AppRun.texts(d.getWindow().getDecorView())).append(' ');
        assertNotNull("dialog not shown; shown: " + shown, found[0]);
        return found[0];
    }

    /**
     * Searches depth-first, checking a view before its children, and returns the first TextView
     * whose text contains part, or null if none does.
     */
    private static TextView findTextContaining(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = findTextContaining(((android.view.ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A backend of this test alone, started from its data file with the given upgrade notice; the app is pointed at it. */
    private static Backend backendWith(String upgradeNotice) throws Exception {
        AppRun.boot();
        // The data file is read relative to the working directory the tests run in.
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        // Puts the notice in as the first property after the first opening brace, so the data must
        // begin with a JSON object. For example, text starting {"x" becomes {"upgradeNotice":
        // N,"x". With null, the data is used unchanged.
        if (upgradeNotice != null) data = data.replaceFirst("\\{", "{\"upgradeNotice\": " + upgradeNotice + ",");
        Path file = Files.createTempFile("gelato-data", ".json");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        // Set only around Backend.start; the finally clears it whether start returns or throws.
        System.setProperty("gelato.backend.data", file.toString());
        try {
            Backend backend = Backend.start(0);
            // The URL property is set before the adapter is cleared, so the adapter built next is
            // built after the property points at this backend.
            System.setProperty("gelato.backend.url", backend.url());
            freshRestfulAdapter();
            return backend;
        } finally {
            System.clearProperty("gelato.backend.data");
        }
    }

    /** As in a new process: the app's static adapter is built again, against the backend set now. */
    private static void freshRestfulAdapter() {
        try {
            // instance is a static field, so null is the target of set; reflective failures are
            // rethrown as IllegalStateException.
            Field instance = RestfulAdapter.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void backToTheSharedBackend() {
        // Runs after every test. Only when a test left the URL property pointing away from
        // AppRun's backend are boot and the adapter reset repeated, so later tests do not reach a
        // backend that an earlier test started and stopped.
        if (AppRun.backend != null && !AppRun.backend.url().equals(System.getProperty("gelato.backend.url"))) {
            AppRun.boot();
            freshRestfulAdapter();
        }
    }

    /**
     * The token Firebase hands the app: put in the Firebase library's store on the device (the store
     * is a static of the library, opened once in this JVM, so it is written through that instance).
     */
    private static void givePushToken(String token) {
        try {
            // getInstance is called first so the library has opened its store before the static
            // field zzb is read.
            FirebaseInstanceId.getInstance();
            Field store = FirebaseInstanceId.class.getDeclaredField("zzb");
            store.setAccessible(true);
            android.content.SharedPreferences prefs = field(store.get(null), "zza");
            // The installed versionCode goes in as appVersion, next to the token and the current
            // time.
            String version = String.valueOf(context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionCode);
            String json = "{\"token\":\"" + token + "\",\"appVersion\":\"" + version + "\",\"timestamp\":" + System.currentTimeMillis() + "}";
            // commit writes synchronously, so the token is stored by the time this method returns.
            prefs.edit().putString("|T|" + context().getString(R.string.gcm_defaultSenderId) + "|*", json).commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String endpointToken(Map<String, ?> endpoints, String deviceId) {
        // Null until the device has registered, so waitFor keeps polling instead of failing.
        Object endpoint = endpoints.get(deviceId);
        return endpoint == null ? null : field(endpoint, "token");
    }

    /** What the backend keeps of pushes and devices (its AppInfo has no public reader). */
    private static <T> T appInfo(Backend backend, String name) {
        try {
            // Reads Backend's private field app, then the named field of that object.
            Field app = Backend.class.getDeclaredField("app");
            app.setAccessible(true);
            return field(app.get(backend), name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

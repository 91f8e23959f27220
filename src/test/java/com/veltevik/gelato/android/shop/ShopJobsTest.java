/*
 * Drives the app's shop screens end to end under Robolectric. Each test starts MainActivity
 * through AppRun, opens the Shop tab and acts as a user would. It clicks views found by their
 * shown text or by the click id of their data-binding listener, then polls with AppRun.waitFor
 * until the backend's replies appear as texts. The static field started links the tests to the
 * @After teardown, which pauses, stops and destroys that activity. The @Before step clears the
 * chosen area and LocationUtil's cached location and address, so no test sees another's position.
 * Assertions read the window's flattened texts, so expected strings must match the displayed text
 * exactly, with no-break spaces turned into plain spaces.
 */
package com.veltevik.gelato.android.shop;

import static com.veltevik.gelato.android.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.veltevik.gelato.android.AppRun;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.BizAreaUtil;
import com.veltevik.gelato.android.shop.module.ShopHomeDataState;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.shop.location.view.ShopCategoryAreaSelectActivity;
import com.veltevik.gelato.android.shop.search.view.ShopSearchResultFragment;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.my.view.MyPageFragment;
import com.veltevik.gelato.android.auth.dto.AuthRequest;
import com.veltevik.gelato.android.auth.view.AuthBridgeActivity;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;
import com.veltevik.gelato.android.shop.map.view.ShopMapFragment;
import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageDetailActivity;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImagesFragment;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The shop jobs as a user reaches them from the app's start, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Gathers the texts AppRun.texts yields for the window's decor view and replaces each no-break
     * space with a plain space, so expected strings can be written with ordinary spaces.
     */
    static List<String> shows(MainActivity main) {
        List<String> texts = new java.util.ArrayList<>();
        AppRun.texts(main.getWindow().getDecorView()).forEach(t -> texts.add(t.replace('\u00a0', ' ')));
        return texts;
    }

    static void click(MainActivity main, String text) {
        // On failure the message lists every text on screen, which shows what was there instead.
        assertTrue("no " + text + " in " + shows(main), clickIn(main.getWindow().getDecorView(), text));
    }

    /** Clicks the text's view or the nearest parent that takes clicks (a list row). */
    static boolean clickIn(View root, String text) {
        // Tries the text as given, then with its spaces turned into no-break spaces, since the
        // screen may show either form.
        View view = AppRun.findText(root, text);
        if (view == null) view = AppRun.findText(root, text.replace(' ', '\u00a0'));
        // Climbs the parents until one has a click listener; at the top of the tree getParent is
        // no longer a View, which gives null and ends the climb.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // performClick runs only when a clickable view was found. The main looper is idled either
        // way, so work the click posted has run before the caller checks the screen.
        boolean clicked = view != null && view.performClick();
        ShadowLooper.idleMainLooper();
        return clicked;
    }

    static boolean showsText(MainActivity main, String part) {
        // Substring match, unlike shows(main).contains, which needs a whole text to be equal.
        return shows(main).stream().anyMatch(s -> s.contains(part));
    }

    /** The Shop tab of a new user: with no location to be had the list falls back to the first area. */
    static MainActivity openShopTab() {
        MainActivity main = AppRun.start();
        // Recorded so closeApp can tear this activity down after the test.
        started = main;
        main.findViewById(R.id.tab_layout_shop_wrapper).performClick();
        // Each round lets the main looper run two seconds of delayed tasks, moving timed work
        // along until a text with the list's count phrase appears.
        AppRun.waitFor(() -> {
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            return showsText(main, "네일샵 총");
        });
        return main;
    }

    /** Clicks the view whose data-binding click listener has the given click id. */
    static void tap(Fragment fragment, int clickId) {
        // requireView throws if the fragment has no view yet. The assertion message names the
        // click id that was not found or whose click did nothing.
        View view = clickable(fragment.requireView(), clickId);
        assertTrue("click " + clickId, view != null && view.performClick());
        ShadowLooper.idleMainLooper();
    }

    static View clickable(View root, int clickId) {
        // Data binding routes clicks through its generated OnClickListener, which carries a
        // private clickId; the test reads that field by reflection and compares it with the wanted
        // id.
        View.OnClickListener listener = Shadows.shadowOf(root).getOnClickListener();
        if (listener instanceof com.veltevik.gelato.android.generated.callback.OnClickListener) {
            try {
                java.lang.reflect.Field field = listener.getClass().getDeclaredField("clickId");
                field.setAccessible(true);
                if (field.getInt(listener) == clickId) return root;
            } catch (ReflectiveOperationException e) {
                // A renamed or missing clickId field fails the test at once rather than returning
                // no match.
                throw new IllegalStateException(e);
            }
        }
        // Depth-first in child index order, so when two views share a click id the one met first
        // in that order is returned.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) root).getChildAt(i), clickId);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T extends View> T first(View root, Class<T> type) {
        // Depth-first search: the root itself if it is of the type, else the first matching
        // descendant in child order, else null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Set by openShopTab and by the nearby test, then read and cleared by closeApp; it is static
     * because the helpers that set it are static.
     */
    static MainActivity started;

    @After
    public void closeApp() {
        // the app's process ends: its screens leave the shared bus
        if (started != null) {
            // A bare Instrumentation calls the activity's lifecycle callbacks directly, in the
            // platform's pause, stop, destroy order, so its teardown code runs before the next
            // test begins.
            android.app.Instrumentation instrumentation = new android.app.Instrumentation();
            instrumentation.callActivityOnPause(started);
            instrumentation.callActivityOnStop(started);
            instrumentation.callActivityOnDestroy(started);
        }
        // Cleared so a later test that fails before starting an activity does not destroy this one
        // a second time.
        started = null;
    }

    @Before
    public void newUser() {
        // a fresh process: no area chosen yet
        BizAreaUtil.currentBizArea = null;
        // LocationUtil's location and address fields are private, so both are set to null by
        // reflection on the instance getInstance returns; a position cached by an earlier test
        // cannot carry over.
        try {
            for (String name : new String[]{"location", "address"}) {
                java.lang.reflect.Field field = com.veltevik.gelato.android.common.utils.LocationUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(com.veltevik.gelato.android.common.utils.LocationUtil.getInstance(), null);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed field fails every test here instead of quietly leaving an old position in
            // place.
            throw new IllegalStateException(e);
        }
    }

    /** The texts just after the first list with six shops and the footer: its first row. */
    static List<String> firstRow(MainActivity main) {
        List<String> texts = shows(main);
        // The "[list of 7]" entry marks the list itself, and the three texts after it form its
        // first row. Math.min keeps the sub-list inside the texts if the marker is near the end,
        // and a missing marker gives an empty list.
        int at = texts.indexOf("[list of 7]");
        return at < 0 ? List.of() : texts.subList(at + 1, Math.min(texts.size(), at + 4));
    }

    @Test
    public void shopTabListsTheFirstAreasShops() {
        MainActivity main = openShopTab();
        List<String> texts = shows(main);
        // The list marker counts eight entries, two more than the six shops in the count line.
        assertTrue(texts.toString(), texts.containsAll(List.of("강남역", "루미나가 찾은 네일샵 총 6개", "[list of 8]")));
        // the first row: name, areas, price (recommend order: the most recommended first)
        assertEquals("[모아 네일살롱, 강남역, 젤 기본, 25,000원]", texts.subList(2, 6).toString());
    }

    @Test
    public void areaPickerShowsBackendAreasAndReloadsTheList() {
        MainActivity main = openShopTab();
        // Click id 2 on the Shop tab opens the area picker. Robolectric records the started intent
        // without launching it, so the picker activity is built from that intent by hand.
        tap(top(main, ShopFragment.class), 2);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ShopCategoryAreaSelectActivity picker = Robolectric.buildActivity(ShopCategoryAreaSelectActivity.class, intent).setup().get();
        View root = picker.getWindow().getDecorView();
        // The areas come from the backend, so the test waits for one of them before checking the
        // full set.
        AppRun.waitFor(() -> AppRun.texts(root).contains("홍대"));
        assertTrue(AppRun.texts(root).containsAll(List.of("서울", "경기·부산", "강남", "홍대", "신촌", "잠실")));
        // Clicking a region tab is expected to swap in that region's areas.
        assertTrue(clickIn(root, "경기·부산"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppRun.texts(root).toString(), AppRun.texts(root).containsAll(List.of("서현", "수원", "해운대")));
        assertTrue(clickIn(root, "해운대"));
        // Picking an area finishes the picker; the reload is then checked on the main activity.
        assertTrue(picker.isFinishing());
        assertTrue(shows(main).toString(), AppRun.waitFor(() -> showsText(main, "네일샵 총 21개")));
        // a page holds 20 shops (after the header row); the 21st and the list's footer come on scroll
        RecyclerView list = main.findViewById(R.id.shop_fragment_recycler_view);
        // 21 items: the header row plus a first page of 20 shops.
        assertEquals(21, list.getAdapter().getItemCount());
        // Scrolling to the end and a little past it makes the list load its next page. The 23
        // items that follow are the header, all 21 shops and the footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 10);
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 23));
    }

    @Test
    public void sortsReorderTheListAsTheBackendSorts() {
        MainActivity main = openShopTab();
        ShopFragment shop = top(main, ShopFragment.class);
        // Click id 6 opens the sort choices and 12 picks the sort whose label 가격순 then shows; the
        // later pair 6, 11 picks the one labelled 추천순.
        tap(shop, 6);
        tap(shop, 12);
        assertTrue(AppRun.waitFor(() -> shows(main).contains("가격순") && shows(main).indexOf("루나 네일") >= 0));
        tap(shop, 6);
        tap(shop, 11);
        assertTrue(AppRun.waitFor(() -> shows(main).contains("추천순") && shows(main).indexOf("모아 네일살롱") >= 0));
        // a sort picked while the other sort's page is on its way: the list shows the last pick
        for (int clickId : new int[]{6, 12, 6, 11}) {
            // No looper idling between these clicks, so all four land before any page reply is
            // handled; only the last pick's order may show.
            assertTrue(clickable(shop.requireView(), clickId).performClick());
        }
        // The recommend-order first shop must be the row right after the list marker, which is the
        // list's top row.
        assertTrue(AppRun.waitFor(() -> shows(main).indexOf("모아 네일살롱") == shows(main).indexOf("[list of 8]") + 1));
    }

    @Test
    public void searchSuggestsAreasAndShopsAndShowsResults() {
        MainActivity main = openShopTab();
        ShopFragment shop = top(main, ShopFragment.class);
        // Click id 10 opens the search field.
        tap(shop, 10);
        EditText input = first(shop.requireView(), EditText.class);
        input.setText("강");
        // IME_ACTION_SEARCH acts as the keyboard's search key. A one-letter keyword is expected to
        // give the two-letter hint on screen instead of a search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(main).contains("검색어를 두 글자 이상 입력해 주세요."));
        // a keyword with no shop: the result screen's empty text
        input.setText("없는가게");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.waitFor(() -> showsText(main, "‘없는가게’ 로 검색된 샵이 없어요.")));
        assertTrue(shows(main).contains("젤라또가 찾은 네일샵 총 0개"));
        // Back is expected to close the result screen; the wait confirms it is gone before
        // searching again.
        main.onBackPressed();
        assertTrue(AppRun.waitFor(() -> top(main, ShopSearchResultFragment.class) == null));

        tap(shop, 10);
        input.setText("강남");
        RecyclerView suggestions = shop.requireView().findViewById(R.id.search_result_recycler_view);
        // Typing alone, without the search action, fills the suggestions list; this keyword is
        // expected to give exactly one suggestion.
        assertTrue(AppRun.waitFor(() -> suggestions.getAdapter().getItemCount() == 1 && AppRun.texts(suggestions).contains("강남역")));
        // an area opens the result list, which sorts as the backend sorts
        assertTrue(clickIn(suggestions, "강남역"));
        assertTrue(AppRun.waitFor(() -> top(main, ShopSearchResultFragment.class) != null && showsText(main, "총 6개")));
        assertTrue(firstRow(main).contains("모아 네일살롱"));
        ShopSearchResultFragment result = top(main, ShopSearchResultFragment.class);
        // Click ids belong to each fragment's own binding: on the result screen, 2 opens the sort
        // choices and 10 picks the order that puts the other shop first.
        tap(result, 2);
        tap(result, 10);
        assertTrue(shows(main).toString(), AppRun.waitFor(() -> firstRow(main).contains("루나 네일") && shows(main).contains("가격순")));
        // a shop suggestion opens its detail
        main.onBackPressed();
        assertTrue(AppRun.waitFor(() -> top(main, ShopSearchResultFragment.class) == null));
        tap(shop, 10);
        input.setText("루나");
        assertTrue(AppRun.waitFor(() -> AppRun.texts(suggestions).toString().contains("루나")));
        assertTrue(clickIn(suggestions, "루나 네일"));
        // The phone number showing means the detail has loaded the shop from the backend.
        assertTrue(AppRun.waitFor(() -> top(main, DetailShopFragment.class) != null && showsText(main, "02-896-0950")));
        // its hours: a day off reads "휴무", other days "start~end"
        List<String> texts = shows(main);
        // Each day label in the hours table is followed by its hours text, so the text after a day
        // is its hours; indexOf finds the first such label.
        assertEquals("휴무", texts.get(texts.indexOf("일") + 1));
        assertEquals("11:00~19:00", texts.get(texts.indexOf("토") + 1));
    }

    @Test
    public void shopDetailShowsTheBackendShop() {
        MainActivity main = openShopTab();
        // Every expected text below belongs to the shop that openDetail opens.
        DetailShopFragment detail = openDetail(main);
        List<String> texts = shows(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("모아 네일살롱", "메뉴/가격", "젤 기본", "25,000원", "젤 아트", "50,000원",
                "영업시간", "월", "11:00~21:00", "(2개)")));
        // the menu list expands; a title design opens the design detail
        tap(detail, 7);
        // After click id 7 the expand control's label is expected to switch to the collapse text.
        assertTrue(shows(main).contains("메뉴/가격 접기"));
        // The portfolio row's children are the thumbnails, each clickable on its own.
        android.view.ViewGroup thumbnails = detail.requireView().findViewById(R.id.portfolio_linear_layout);
        assertTrue(thumbnails.getChildAt(0).performClick());
        assertTrue(AppRun.waitFor(() -> top(main, DetailDesignContainerFragment.class) != null));
    }

    /** Opens the most recommended shop of the first area from the Shop tab. */
    static DetailShopFragment openDetail(MainActivity main) {
        // Clicks by the shop's name, so clickIn climbs to the list row that takes the click.
        click(main, "모아 네일살롱");
        assertTrue(AppRun.waitFor(() -> top(main, DetailShopFragment.class) != null && showsText(main, "젤 기본")));
        return top(main, DetailShopFragment.class);
    }

    @Test
    public void scrapSendsGuestsToLoginAndStoresAMembersScrap() {
        MainActivity main = openShopTab();
        DetailShopFragment detail = openDetail(main);
        // Click id 2 on the detail is the scrap button; for a guest it starts AuthBridgeActivity
        // instead of scrapping.
        tap(detail, 2);
        assertEquals(AuthBridgeActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Signs in through AuthManager directly with the demo account, skipping the login screens;
        // the completion callback does nothing and returns null.
        AuthManager.signIn(AuthRequest.buildAccessTokenRequest("demo@example.com", "demo1234"), main, () -> null);
        // the sign-in ends once its account is in and the My page has loaded the member's scraps
        assertTrue(AppRun.waitFor(() -> AuthManager.getEmailConfirmStatus() != null
                && com.veltevik.gelato.android.my.module.MyShopLoader.getInstance().getLoadState().isFinished()));
        // Now signed in, the same click scraps. The button's selected state changes at once, while
        // the backend's scrap list is polled until it holds the shop.
        tap(detail, 2);
        View button = clickable(detail.requireView(), 2);
        assertTrue(button.isSelected());
        assertTrue(AppRun.waitFor(() -> myScraps().contains("모아 네일살롱")));
        // the My page's shop list holds it, and lets it go on the unscrap
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        ShadowLooper.idleMainLooper();
        MyPageFragment my = top(main, MyPageFragment.class);
        RecyclerView designs = my.requireView().findViewById(R.id.my_page_design_recycler_view);
        RecyclerView shops = my.requireView().findViewById(R.id.my_page_shop_recycler_view);
        // the header's tabs take clicks once its binding has run (a frame later)
        assertTrue(AppRun.waitFor(() -> {
            // Each round runs 100 ms of delayed main-looper tasks until the header's shop tab text
            // exists.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return AppRun.findText(designs, "샵") != null;
        }));
        ((View) AppRun.findText(designs, "샵").getParent()).performClick();
        // The tab text's parent takes the click and switches the page to its shop list.
        assertTrue(AppRun.waitFor(() -> shops.isShown() && shows(main).contains("모아 네일살롱")));
        // Back on the Shop tab the detail fragment and its button are still in place, so the same
        // click now removes the scrap.
        main.findViewById(R.id.tab_layout_shop_wrapper).performClick();
        tap(detail, 2);
        // The button loses its selected state at once, before the backend confirms.
        assertTrue(!button.isSelected());
        assertTrue(AppRun.waitFor(() -> !myScraps().contains("모아 네일살롱")));
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        assertTrue(AppRun.waitFor(() -> shops.isShown() && !shows(main).contains("모아 네일살롱")));
    }

    /** The names of the shops the backend holds as the signed-in user's scraps. */
    static List<String> myScraps() {
        // Reads the signed-in user's scraps straight from the REST service. blockingGet waits for
        // the single reply, and body() gives the shop list mapped here to names.
        return com.veltevik.gelato.android.common.module.rest.RestfulAdapter.getInstance().getServiceApi()
                .getMyScrapedShops(null, 0, 20, null).blockingGet().body().stream()
                .map(com.veltevik.gelato.android.shop.dto.Shop::getName).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void callAsksThenDialsTheShopsNumber() {
        // The CALL_PHONE grant lets the call path go straight to ACTION_CALL with no permission
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        MainActivity main = openShopTab();
        DetailShopFragment detail = openDetail(main);
        // Click id 1 on the detail is expected to open a confirmation dialog before dialing.
        tap(detail, 1);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming in the dialog starts the call intent, which Robolectric records instead of
        // running.
        assertTrue(clickIn(dialog, "통화하기"));
        Intent call = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
    }

    @Test
    public void carouselGroupShowsTheGroupAndItsShops() {
        MainActivity main = openShopTab();
        // the Shop tab's carousel: a survey, then group 42
        android.view.ViewGroup banner = top(main, ShopFragment.class).requireView().findViewById(R.id.view_pager);
        androidx.viewpager.widget.ViewPager pages = first(banner, androidx.viewpager.widget.ViewPager.class);
        // Waits until both pages exist as child views, not only in the adapter's count, since the
        // second child is clicked next.
        assertTrue(AppRun.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2 && pages.getChildCount() == 2));
        pages.getChildAt(1).performClick();
        assertTrue(AppRun.waitFor(() -> top(main, ShopRecommendFragment.class) != null && showsText(main, "강남역 인기 네일샵")));
        // The group screen lists its shops with their area and price; seven list entries are
        // expected.
        assertTrue(shows(main).toString(), AppRun.waitFor(() -> shows(main).containsAll(List.of("루나 네일", "강남역", "25,000원", "[list of 7]"))));
    }

    /** Clicks the first view that takes clicks in the list's first row. */
    static void clickFirstRow(RecyclerView list) {
        // With more than two items, position 1 is taken so a header at 0 is skipped; shorter lists
        // use position 0. findViewByPosition gives only rows that are laid out.
        clickFirstRow(list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() > 2 ? 1 : 0));
    }

    static void clickFirstRow(View row) {
        View target = clickableIn(row);
        assertTrue(target != null && target.performClick());
        ShadowLooper.idleMainLooper();
    }

    static View clickableIn(View root) {
        // Breadth-first, unlike clickable and first, so the shallowest view with a click listener
        // wins; a clickable row beats a clickable child inside it.
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>(List.of(root));
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.hasOnClickListeners()) return v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) queue.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void portfolioPagesTheShopsDesignsAndOpensOne() {
        MainActivity main = openShopTab();
        // 바다 네일 has 21 designs, reached through the search
        DetailShopFragment detail = searchAndOpen(main, "바다", "바다 네일");
        // Click id 3 on the detail opens the shop's portfolio.
        tap(detail, 3);
        assertTrue(AppRun.waitFor(() -> top(main, ShopPortfolioFragment.class) != null
                && first(top(main, ShopPortfolioFragment.class).requireView(), RecyclerView.class).getAdapter().getItemCount() > 1));
        // pages of 20: the 21st design comes with the next page, loaded ahead as the list scrolls (rows: header, designs)
        RecyclerView list = first(top(main, ShopPortfolioFragment.class).requireView(), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 10);
        // 22 items: the header plus all 21 designs once the second page is in.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 22));
        // Back to the top so the first design row is laid out before clickFirstRow looks it up.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        clickFirstRow(list);
        assertTrue(AppRun.waitFor(() -> top(main, DetailDesignContainerFragment.class) != null));
    }

    /** Types the keyword in the Shop tab's search and opens the suggested shop's detail. */
    static DetailShopFragment searchAndOpen(MainActivity main, String keyword, String name) {
        // The wait for the menu text "젤 기본" means this helper only suits shops whose menu shows
        // that item.
        ShopFragment shop = top(main, ShopFragment.class);
        tap(shop, 10);
        first(shop.requireView(), EditText.class).setText(keyword);
        RecyclerView suggestions = shop.requireView().findViewById(R.id.search_result_recycler_view);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(suggestions).toString().contains(name)));
        assertTrue(clickIn(suggestions, name));
        assertTrue(AppRun.waitFor(() -> top(main, DetailShopFragment.class) != null && showsText(main, "젤 기본")));
        return top(main, DetailShopFragment.class);
    }

    @Test
    public void eventImagesShowGridAndPager() {
        MainActivity main = openShopTab();
        // a shop with an image event: 스텔라 네일아트, reached through the search
        DetailShopFragment detail = searchAndOpen(main, "스텔라", "스텔라 네일아트");
        assertTrue(AppRun.waitFor(() -> showsText(main, "이달의 아트")));
        // three events: two show until the list expands
        assertTrue(shows(main).contains("이벤트 전체보기"));
        // Click id 6 on the detail expands the event list and swaps its label to the collapse
        // text.
        tap(detail, 6);
        assertTrue(shows(main).contains("이벤트 접기"));
        // The first ShopEventView's parent holds the event views; the loop takes the first event
        // that has a clickable view inside it.
        android.view.ViewGroup events = (android.view.ViewGroup) first(detail.requireView(),
                com.veltevik.gelato.android.shop.detail.module.ShopEventView.class).getParent();
        View image = null;
        for (int i = 0; i < events.getChildCount() && image == null; i++) image = clickableIn(events.getChildAt(i));
        assertTrue(image.performClick());
        assertTrue(AppRun.waitFor(() -> top(main, ShopEventImagesFragment.class) != null));
        RecyclerView grid = first(top(main, ShopEventImagesFragment.class).requireView(), RecyclerView.class);
        // The image grid is expected to hold two images for this event.
        assertTrue(AppRun.waitFor(() -> grid.getAdapter().getItemCount() == 2));
        clickFirstRow(grid);
        Intent pager = Shadows.shadowOf(main).getNextStartedActivity();
        // The detail pager is built from the recorded intent, since Robolectric does not launch
        // it.
        ShopEventImageDetailActivity detailPager = Robolectric.buildActivity(ShopEventImageDetailActivity.class, pager).setup().get();
        // The pager's position text counts from 1: the first of two images.
        assertTrue(AppRun.texts(detailPager.getWindow().getDecorView()).contains("1 / 2"));
    }

    @Test
    @Config(shadows = SeoulGeocoder.class)
    public void nearbyListsShopsWithinTheDistanceNearestFirst() {
        // Boot runs before the location setup and start after it, so the app finds a last known
        // GPS fix when the Shop tab loads.
        AppRun.boot();
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(37.4979);
        here.setLongitude(127.0276);
        // The fix is stamped with the current time so it counts as a fresh position.
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(lm).setProviderEnabled("gps", true);
        Shadows.shadowOf(lm).setLastKnownLocation("gps", here);
        MainActivity main = AppRun.start();
        started = main;
        main.findViewById(R.id.tab_layout_shop_wrapper).performClick();
        // With a position, the tab lists shops within the default 1.5 km radius instead of falling
        // back to the first area.
        assertTrue(shows(main).toString(), AppRun.waitFor(() -> showsText(main, "내 주변 1.5km 이내의 네일샵 6개")));
        ShadowLooper.idleMainLooper();
        // The shared data state holds the six shops behind the count line.
        assertEquals(6, ShopHomeDataState.getInstance().getItems().size());
        ShopFragment shop = top(main, ShopFragment.class);
        tap(shop, 6);
        // Click id 6 opens the sort choices and 13 picks the distance order, after which the
        // nearest shop shows with its distance.
        tap(shop, 13);
        assertTrue(shows(main).toString(), AppRun.waitFor(() -> shows(main).contains("봄날 네일") && showsText(main, "244m")));
        RecyclerView list = shop.requireView().findViewById(R.id.shop_fragment_recycler_view);
        // Scrolls to the list's end so the radius choices there are laid out and clickable.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // Picking the smaller radius reloads the list; one shop is within it.
        click(main, "500m");
        assertTrue(shows(main).toString(), AppRun.waitFor(() -> showsText(main, "내 주변 500m 이내의 네일샵 1개")));
    }

    @Test
    public void shareBuildsTheShareIntentFromTheLinkChoice() {
        MainActivity main = openShopTab();
        DetailShopFragment detail = openDetail(main);
        assertTrue(detail.requireView().findViewById(R.id.detail_shop_share_btn).performClick());
        assertTrue(AppRun.waitFor(() -> detail.requireView().findViewById(R.id.share_url_btn).isShown()));
        assertTrue(detail.requireView().findViewById(R.id.share_url_btn).performClick());
        Intent share = Shadows.shadowOf(main).getNextStartedActivity();
        // The send intent may arrive wrapped in a chooser; it is unwrapped from EXTRA_INTENT in
        // that case and used as is otherwise.
        Intent inner = Intent.ACTION_CHOOSER.equals(share.getAction()) ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        // The shared link ends with this shop's path, and its subject carries the shop's name.
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).endsWith("/shops/102"));
        assertTrue(inner.getStringExtra(Intent.EXTRA_SUBJECT).contains("모아 네일살롱"));
    }

    @Test
    public void mapOpensFromTheListWithItsShops() throws Exception {
        MainActivity main = openShopTab();
        // Click id 9 on the Shop tab opens the map screen.
        tap(top(main, ShopFragment.class), 9);
        assertTrue(AppRun.waitFor(() -> top(main, ShopMapFragment.class) != null));
        assertTrue(shows(main).containsAll(List.of("강남역", "매장 더보기")));
        // the maps SDK draws nothing here; the shops its clusters are built from are the listed ones
        java.lang.reflect.Field field = ShopMapFragment.class.getDeclaredField("dataState");
        field.setAccessible(true);
        List<?> shops = ((com.veltevik.gelato.android.design.module.BaseDataState<?>) field.get(top(main, ShopMapFragment.class))).getItems();
        assertEquals(6, shops.size());
        assertEquals("모아 네일살롱", ((com.veltevik.gelato.android.shop.dto.Shop) shops.get(0)).getName());
    }

    /** The device's geocoder, answering a Seoul address for any position. */
    @Implements(Geocoder.class)
    public static class SeoulGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(java.util.Locale.KOREA);
            address.setAdminArea("서울특별시");
            address.setLocality("강남구");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return List.of(address);
        }
    }
}

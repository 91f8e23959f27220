/*
 * Runs the design features end to end from the MainActivity that AppRun.start() returns, against
 * the local Backend: the paged feed, the carousel, search, detail pages, scraps, zoom,
 * screenshots, sharing, the filter and the story tab. Screens are reached by clicks, deep links,
 * WebView link callbacks, activity results and inserted media rows. Loading is asynchronous, so
 * almost every check goes through AppRun.waitFor with a condition. Helpers read the backend's
 * private catalogue by reflection to confirm stored effects, and count distinct feed designs from
 * the DesignHomeDataState singleton. MediaRows, registered under the MediaStore authority, lets an
 * insert notify observers the way a new screenshot does.
 */
package com.veltevik.gelato.android.design;

import static com.veltevik.gelato.android.AppRun.top;
import static com.veltevik.gelato.android.AppRun.waitTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltevik.gelato.android.AppRun;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.dto.AuthRequest;
import com.veltevik.gelato.android.auth.view.AuthBridgeActivity;
import com.veltevik.gelato.android.auth.view.AuthSignInActivity;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.deeplink.action.DeepLinkFactory;
import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.design.module.DesignHomeDataState;
import com.veltevik.gelato.android.my.module.DesignMyDataState;
import com.veltevik.gelato.android.main.view.WebViewFragment;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;
import com.veltevik.gelato.android.story.view.StoryFragment;
import com.veltevik.gelato.android.ui.design.DesignFragment;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import com.veltevik.gelato.android.ui.detail.fragment.DetailDesignFragment;
import com.veltevik.gelato.android.ui.detail.image.DetailDesignImageActivity;
import com.veltevik.gelato.android.ui.filter.FilterActivity;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.ui.search.SearchFragment;
import com.veltevik.gelato.stub.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** The design jobs as a user reaches them from the app's start, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class DesignJobsTest {

    @Test
    public void feedPagesOnScrollAndRefreshes() {
        MainActivity main = AppRun.start();
        RecyclerView list = main.findViewById(R.id.design_recycler_view);
        SharedPreferenceManager prefs = new SharedPreferenceManager(main);
        // Each round that has not yet reached 64 distinct designs scrolls far up and then far
        // down, to hit the list's end and ask for another page. The count is checked before
        // scrolling, so the loop stops as soon as 64 are held.
        assertTrue(AppRun.waitFor(() -> {
            if (shownDesigns() == 64) return true;
            list.scrollBy(0, -100000);
            list.scrollBy(0, 100000);
            return false;
        }));
        // Records the feed's paging date at the moment the feed holds 64 designs.
        long date = prefs.getDesignPref().getNextDate();
        // Keeps scrolling until the stored next page becomes 0. The asserts after this require
        // that the date is unchanged and no further distinct design appeared.
        assertTrue(AppRun.waitFor(() -> {
            list.scrollBy(0, -100000);
            list.scrollBy(0, 100000);
            return prefs.getDesignPref().getNextPage() == 0;
        }));
        assertEquals(date, prefs.getDesignPref().getNextDate());
        assertEquals(64, shownDesigns());

        // Spins waitFor on the wall clock for just over 500 ms, so the next page is read only
        // after that interval.
        long settle = System.currentTimeMillis();
        AppRun.waitFor(() -> System.currentTimeMillis() - settle > 500);
        int next = prefs.getDesignPref().getNextPage();
        list.scrollToPosition(0);
        // Refresh is triggered by calling onRefresh on the shown DesignFragment directly, with the
        // list at its top.
        top(main, DesignFragment.class).onRefresh();
        // A refresh must start from the page that was next before it, so the stored initial page
        // must equal next.
        assertTrue(AppRun.waitFor(() -> prefs.getDesignPref().getInitialPage() == next));
        // The adapter holds one row more than the distinct designs, because the carousel occupies
        // position 0. A bound holder at position 1 means the first design is on screen.
        assertTrue(AppRun.waitFor(() -> shownDesigns() >= 5 && list.getAdapter().getItemCount() == shownDesigns() + 1
            && list.findViewHolderForAdapterPosition(1) != null));
    }

    @Test
    public void carouselItemsOpenTheirTargets() {
        MainActivity main = AppRun.start();
        // The carousel's ViewPager is the first child of the view_pager container inside the
        // feed's list.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.design_recycler_view).findViewById(R.id.view_pager)).getChildAt(0);
        assertTrue(AppRun.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2));
        // The first banner opens a search showing a tag. Back returns to the feed, and the second
        // banner opens the shop recommendations.
        banner.getChildAt(0).performClick();
        SearchFragment search = waitTop(main, SearchFragment.class);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(search.getView()).contains("#프렌치")));
        main.onBackPressed();
        AppRun.waitFor(() -> top(main, DesignFragment.class) != null);
        banner.getChildAt(1).performClick();
        assertNotNull(waitTop(main, ShopRecommendFragment.class));
    }

    @Test
    public void detailShowsTheDesignAndPagesThroughTheResults() {
        MainActivity main = AppRun.start();
        main.findViewById(R.id.design_search_btn).performClick();
        SearchFragment search = waitTop(main, SearchFragment.class);
        EditText input = search.getView().findViewById(R.id.search_query_edit_txt);
        // Typing "손" and sending the IME search action submits the query as the keyboard would.
        input.setText("손");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.getView().findViewById(R.id.search_result_recycler_view);
        // The first result page holds 20 designs, and position 0 must be bound before it is
        // tapped.
        assertTrue(AppRun.waitFor(() -> results.getAdapter().getItemCount() == 20 && results.findViewHolderForAdapterPosition(0) != null));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailDesignFragment page = openedPage(main);
        View pager = top(main, DetailDesignContainerFragment.class).getView();
        // The counter already shows a total of 38, while the results list has loaded only 20 of
        // them.
        assertTrue(AppRun.texts(pager).toString(), AppRun.texts(pager).contains("( 1 / 38 )"));
        View shown = page.getView();
        Map<Long, com.google.gson.JsonObject> designs = catalog("designs");
        // The expected upload date comes from the backend's own record of the design whose id is
        // in the page's arguments.
        String created = designs.get(Long.parseLong(page.getArguments().getString("designId"))).get("sourceCreatedDate").getAsString();
        // Takes year, month and day from the first 10 characters. parseInt drops leading zeros, so
        // a month of 03 and a day of 07 must be shown as 3 and 7, joined by dots.
        String[] ymd = created.substring(0, 10).split("-");
        assertEquals(Integer.parseInt(ymd[0]) + "." + Integer.parseInt(ymd[1]) + "." + Integer.parseInt(ymd[2]),
            ((TextView) shown.findViewById(R.id.detail_design_upload_date_txt)).getText().toString());
        assertTrue(AppRun.texts(shown).stream().anyMatch(s -> s.startsWith("#")));
        // The like count, view count and shop name must each have text.
        for (int id : new int[]{R.id.design_detail_like_txt, R.id.detail_design_view_count_txt, R.id.detail_design_shop_name_txt}) {
            assertTrue(((TextView) shown.findViewById(id)).length() > 0);
        }
        assertTrue(((ImageView) shown.findViewById(R.id.design_detail_img)).getDrawable() != null);
        RecyclerView popular = shown.findViewById(R.id.detail_design_popular_design_of_shop);
        // The shop's popular designs list loads separately, so its wait comes after the fixed
        // checks.
        assertTrue(AppRun.waitFor(() -> popular.getAdapter() != null && popular.getAdapter().getItemCount() > 0));

        ViewPager viewPager = pager.findViewById(R.id.view_pager);
        // Steps the pager one page at a time to index 17, with a waitFor pass after each step. The
        // adapter then reaches all 38 pages, so paging past the first 20 loads the rest.
        for (int i = 1; i < 18; i++) {
            viewPager.setCurrentItem(i);
            AppRun.waitFor(() -> true);
        }
        assertTrue(AppRun.waitFor(() -> viewPager.getAdapter().getCount() == 38));
        assertTrue(AppRun.texts(pager).toString(), AppRun.texts(pager).contains("( 18 / 38 )"));

        DetailDesignFragment now = openedPage(main);
        // Takes the first hashtag shown on the current page. Tapping it must open a new
        // SearchFragment, not the earlier one, and that search must show the tag.
        String tag = AppRun.texts(now.getView()).stream().filter(s -> s.startsWith("#")).findFirst().get();
        assertTrue(AppRun.clickText(now.getView(), tag));
        SearchFragment tagSearch = waitTop(main, SearchFragment.class);
        assertTrue(AppRun.waitFor(() -> tagSearch != search && AppRun.texts(tagSearch.getView()).contains(tag)));
        // Back must return to the detail pager, where the shop row then opens the shop's page.
        main.onBackPressed();
        assertTrue(AppRun.waitFor(() -> top(main, DetailDesignContainerFragment.class) != null));
        openedPage(main).getView().findViewById(R.id.detail_design_shop_info_wrapper).performClick();
        assertNotNull(waitTop(main, DetailShopFragment.class));
    }

    @Test
    public void guestIsSentToLoginAndMemberScrapIsStored() {
        MainActivity main = AppRun.start();
        DetailDesignFragment page = openDetail(main);
        // As a guest, tapping like starts AuthBridgeActivity instead of storing a scrap.
        page.getView().findViewById(R.id.design_detail_like_img).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AuthBridgeActivity.class.getName(), next.getComponent().getClassName());
        // the login prompt: its email sign-in opens the sign-in screen, its close control closes it
        AuthBridgeActivity prompt = Robolectric.buildActivity(AuthBridgeActivity.class, next).setup().get();
        assertTrue(AppRun.clickText(prompt.getWindow().getDecorView(), "이메일로 로그인"));
        assertEquals(AuthSignInActivity.class.getName(), Shadows.shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppRun.clickText(prompt.getWindow().getDecorView(), "닫기") && prompt.isFinishing());

        // A one-element array so the callback lambda can set the flag. The callback returns
        // Unit.INSTANCE because it is a Kotlin function type.
        boolean[] signedIn = {false};
        // The sign-in goes through AuthManager directly, so the detail page stays open underneath.
        AuthManager.signIn(AuthRequest.buildAccessTokenRequest("demo@example.com", "demo1234"), main, () -> {
            signedIn[0] = true;
            return Unit.INSTANCE;
        });
        assertTrue(AppRun.waitFor(() -> signedIn[0] && AuthManager.isLogin()));
        TextView count = page.getView().findViewById(R.id.design_detail_like_txt);
        // The like count before the scrap. Tapping like again as a member must change it.
        String before = count.getText().toString();
        page.getView().findViewById(R.id.design_detail_like_img).performClick();
        assertTrue(AppRun.waitFor(() -> !count.getText().toString().equals(before)));
        // Asks the API for the member's first 20 scraped designs with a blocking call, and checks
        // that this design is among them.
        List<Design> mine = RestfulAdapter.getInstance().getServiceApi().getMyScrapedDesigns(null, 0, 20, null).blockingGet().body();
        String id = page.getArguments().getString("designId");
        assertTrue(mine.stream().anyMatch(d -> d.getId().equals(id)));
        // Opening the my-page tab must load the scrap into DesignMyDataState. The test then
        // returns to the design tab, where the detail page still sits.
        main.findViewById(R.id.tab_layout_my_page_wrapper).performClick();
        assertTrue(AppRun.waitFor(() -> DesignMyDataState.getInstance().getItems().stream().anyMatch(d -> d.getId().equals(id))));
        main.findViewById(R.id.tab_layout_design_wrapper).performClick();

        // A further tap removes the scrap and must bring the count back to its starting text.
        page.getView().findViewById(R.id.design_detail_like_img).performClick();
        assertTrue(AppRun.waitFor(() -> count.getText().toString().equals(before)));
    }

    @Test
    public void zoomOpensTheImageFullScreenAndCloses() {
        MainActivity main = AppRun.start();
        DetailDesignFragment page = openDetail(main);
        // Tapping the image starts DetailDesignImageActivity. Building it from that intent gives
        // it the same extras.
        page.getView().findViewById(R.id.design_detail_img).performClick();
        Intent zoom = Shadows.shadowOf(main).getNextStartedActivity();
        DetailDesignImageActivity image = Robolectric.buildActivity(DetailDesignImageActivity.class, zoom).setup().get();
        assertTrue(image.findViewById(R.id.image_view).isShown());
        image.findViewById(R.id.detail_design_image_back_btn).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void screenshotsOnDetailAndZoomReachTheBackend() throws Exception {
        MainActivity main = AppRun.start();
        DetailDesignFragment page = openDetail(main);
        long id = Long.parseLong(page.getArguments().getString("designId"));
        // A counter the design record lacks reads as 0 through stored().
        long captures = stored(id, "captureCount"), photoCaptures = stored(id, "photoCaptureCount");
        // A screenshot taken while the detail page shows must raise captureCount. One taken in the
        // zoom screen must raise photoCaptureCount instead.
        takeScreenshot(main.getContentResolver(), 1);
        assertTrue(AppRun.waitFor(() -> stored(id, "captureCount") > captures));

        page.getView().findViewById(R.id.design_detail_img).performClick();
        DetailDesignImageActivity image = Robolectric.buildActivity(DetailDesignImageActivity.class,
            Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        takeScreenshot(image.getContentResolver(), 2);
        assertTrue(AppRun.waitFor(() -> stored(id, "photoCaptureCount") > photoCaptures));
    }

    @Test
    public void shareLinkBuildsTheShareIntent() {
        MainActivity main = AppRun.start();
        // a design without a shop, opened by its link: its share text credits its source channel account
        DeepLinkFactory.getInstance().create(main, "/designs/1011").launch(false);
        openedPage(main);
        // The first share tap shows the share view, and its URL button then starts a chooser.
        top(main, DetailDesignContainerFragment.class).getView().findViewById(R.id.detail_design_share_btn).performClick();
        DetailDesignFragment page = openedPage(main);
        AppRun.waitFor(() -> page.getView().findViewById(R.id.share_url_btn).isShown());
        page.getView().findViewById(R.id.share_url_btn).performClick();
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        // The chooser carries the actual share intent in EXTRA_INTENT, and its text must contain
        // the design id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(page.getArguments().getString("designId")));
        // A second tap on the share button shows the sheet again for the Kakao button.
        top(main, DetailDesignContainerFragment.class).getView().findViewById(R.id.detail_design_share_btn).performClick();
        View sheet = page.getView().findViewById(R.id.detail_design_share_view);
        assertTrue(AppRun.waitFor(sheet::isShown));
        page.getView().findViewById(R.id.share_kakao_btn).performClick();
        // the Kakao stand-in fails every send: the app only logs it, closes the sheet and opens nothing
        assertFalse(sheet.isShown());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void filterReturnsTheChoiceAndOpensFilteredResults() {
        MainActivity main = AppRun.start();
        main.findViewById(R.id.design_filter_btn).performClick();
        // The filter is started for a result. Keeping the request lets the test hand
        // FilterActivity's answer back to the same request below.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        RecyclerView parts = filter.findViewById(R.id.filter_parts_recycler_view);
        // Both part items must be bound, not only counted, before the selection clicks.
        assertTrue(AppRun.waitFor(() -> parts.getAdapter().getItemCount() == 2 && parts.getChildCount() == 2));
        assertTrue(AppRun.texts(filter.getWindow().getDecorView()).toString(), AppRun.texts(filter.getWindow().getDecorView()).contains("손"));
        // Picks the second sort option and the first part, style and colour. The search must later
        // show "손", "프렌치" and "레드" as the chosen filters.
        clickItem(filter.findViewById(R.id.filter_sort_recycler_view), 1);
        clickItem(parts, 0);
        clickItem(filter.findViewById(R.id.filter_style_recycler_view), 0);
        clickItem(filter.findViewById(R.id.filter_color_recycler_view), 0);
        // Waits for the filter's animation view to hide before pressing apply.
        AppRun.waitFor(() -> !filter.findViewById(R.id.filter_animation_view).isShown());
        filter.findViewById(R.id.filter_btn).performClick();
        assertTrue(filter.isFinishing());
        // receiveResult delivers the filter's result intent to MainActivity as the answer to the
        // original request. That answer is what opens the filtered search.
        Shadows.shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Shadows.shadowOf(filter).getResultIntent());
        SearchFragment search = waitTop(main, SearchFragment.class);
        assertTrue(AppRun.waitFor(() -> search.getView().findViewById(R.id.search_filtering_view).isShown()));
        assertTrue(AppRun.texts(search.getView()).containsAll(List.of("손", "프렌치", "레드")));
    }

    @Test
    public void searchShowsResultsKeywordsHintsHistoryAndRequests() throws Exception {
        MainActivity main = AppRun.start();
        main.findViewById(R.id.design_search_btn).performClick();
        SearchFragment search = waitTop(main, SearchFragment.class);
        View root = search.getView();
        // "글리터" appearing means the screen's keyword suggestions have loaded before typing starts.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("글리터")));
        EditText input = root.findViewById(R.id.search_query_edit_txt);
        input.requestFocus();
        input.setText("프렌");
        // The partial "프렌" must show the hint list with an entry containing "프렌치".
        assertTrue(AppRun.waitFor(() -> root.findViewById(R.id.search_hint_recycler_view).isShown()
            && AppRun.texts(root).stream().anyMatch(s -> s.contains("프렌치"))));
        input.setText("프렌치");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.waitFor(() -> root.findViewById(R.id.search_result_container).isShown()
            && ((RecyclerView) root.findViewById(R.id.search_result_recycler_view)).getAdapter().getItemCount() > 0));

        input.requestFocus();
        input.setText("없는키워드");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unknown keyword shows the empty view with the request-keyword button. Once pressed,
        // the button is disabled and the backend has counted exactly one request for the word.
        assertTrue(AppRun.waitFor(() -> root.findViewById(R.id.search_empty_wrapper).isShown()));
        root.findViewById(R.id.search_request_keyword_btn).performClick();
        assertTrue(AppRun.waitFor(() -> !root.findViewById(R.id.search_request_keyword_btn).isEnabled()));
        // The explicit type argument is needed because catalog's T cannot be inferred from a call
        // chain.
        assertEquals(Integer.valueOf(1), DesignJobsTest.<Map<String, Integer>>catalog("keywordRequests").get("없는키워드"));

        // Clearing the query shows the history. It keeps "프렌치", which returned results, but not
        // the keyword that found nothing. Deleting the history hides it at once.
        root.findViewById(R.id.search_query_clear_btn).performClick();
        assertTrue(AppRun.waitFor(() -> root.findViewById(R.id.search_history_wrapper).isShown()));
        assertTrue(AppRun.texts(root).contains("프렌치"));
        assertFalse(AppRun.texts(root).contains("없는키워드"));
        root.findViewById(R.id.search_history_delete_btn).performClick();
        assertFalse(root.findViewById(R.id.search_history_wrapper).isShown());

        main.onBackPressed();
        main.findViewById(R.id.tab_layout_story_wrapper).performClick();
        WebView web = waitTop(main, StoryFragment.class).getView().findViewById(R.id.web_view);
        // Feeds the WebView's client an app-scheme link directly, as if the story page had
        // followed it. A design-style link must open a search for that style.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sorbet://sorbet.example/design-styles/1");
        SearchFragment styleSearch = waitTop(main, SearchFragment.class);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(styleSearch.getView()).contains("#프렌치")));
    }

    @Test
    public void storyTabLoadsTheStoryPageAndRoutesItsLinks() {
        MainActivity main = AppRun.start();
        main.findViewById(R.id.tab_layout_story_wrapper).performClick();
        StoryFragment story = waitTop(main, StoryFragment.class);
        WebView web = story.getView().findViewById(R.id.web_view);
        // Waits for the first load, then requires the story page's address. A link under that
        // address opens a WebViewFragment.
        assertTrue(AppRun.waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null));
        assertEquals("https://app.example/story", Shadows.shadowOf(web).getLastLoadedUrl());
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.example/story/1");
        assertNotNull(waitTop(main, WebViewFragment.class));
    }

    /** A screenshot as Android stores it: a new image row in MediaStore, whose provider tells the observers. */
    private static void takeScreenshot(ContentResolver resolver, int row) {
        // Registers MediaRows for the MediaStore authority on each call. DATE_ADDED is in seconds,
        // hence the division by 1000. The row argument only names the file, while the inserted
        // row's id comes from the provider.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, "/storage/emulated/0/Pictures/Screenshots/Screenshot_" + row + ".png");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Screenshot_" + row + ".png");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The media store's image table, as far as a screenshot needs it. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, so every provider instance shares the rows. Row id n sits at index n-1.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns one row: the URI's last segment, minus one, picks the stored values. Columns
            // are filled by projection name, with null for a name never stored. A non-numeric
            // segment or an id past the list makes the query throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            ContentValues row = rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is the list size after adding, so the first insert gets 1. notifyChange on
            // that row's URI tells registered observers a new image exists.
            rows.add(values);
            Uri row = ContentUris.withAppendedId(uri, rows.size());
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports PNG, the type of the inserted screenshots.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is deleted or updated here, and both methods report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Waits until the item at position is bound, clicks it, and gives the app one more waitFor
     * pass to react.
     */
    private static void clickItem(RecyclerView list, int position) {
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.waitFor(() -> true);
    }

    /** What the backend keeps of users' acts (its catalogue has no public reader). */
    @SuppressWarnings("unchecked")
    private static <T> T catalog(String field) {
        // Reads Backend's private catalog field from AppRun.backend, then the named field of that
        // object. The unchecked cast means a wrong T fails only where the caller uses the value.
        // Reflection errors surface as IllegalStateException.
        try {
            Field catalog = Backend.class.getDeclaredField("catalog");
            catalog.setAccessible(true);
            Object value = catalog.get(AppRun.backend);
            Field f = value.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long stored(long designId, String counter) {
        // Counters live in each design's JSON record in the catalogue, keyed by the numeric design
        // id.
        Map<Long, com.google.gson.JsonObject> designs = catalog("designs");
        com.google.gson.JsonObject design = designs.get(designId);
        return design.has(counter) ? design.get(counter).getAsLong() : 0;
    }

    /** The different designs the feed's list holds (after its carousel row). */
    private static long shownDesigns() {
        DesignHomeDataState feed = DesignHomeDataState.getInstance();
        // Ids are de-duplicated, so a design delivered again by a later page counts once.
        return feed.getItems().stream().map(DesignAbstract::getId).distinct().count();
    }

    private static DetailDesignFragment currentPage(MainActivity main) {
        // Picks the first visible DetailDesignFragment whose user-visible hint is set, or returns
        // null when no page qualifies.
        for (Fragment f : AppRun.visibleFragments(main)) {
            if (f instanceof DetailDesignFragment && f.getUserVisibleHint()) return (DetailDesignFragment) f;
        }
        return null;
    }

    /** The pager's current page once it shows its design (the view count and date are set). */
    private static DetailDesignFragment openedPage(MainActivity main) {
        // A page counts as opened only when it exists, has a view, and its upload date text is
        // set. currentPage is looked up again afterwards, since the page can change while waiting.
        assertTrue(AppRun.waitFor(() -> currentPage(main) != null && currentPage(main).getView() != null
            && ((TextView) currentPage(main).getView().findViewById(R.id.detail_design_upload_date_txt)).length() > 0));
        return currentPage(main);
    }

    /** Taps the feed's first design and waits for its page to show. */
    private static DetailDesignFragment openDetail(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.design_recycler_view);
        // Position 1 is the first design because position 0 holds the carousel.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        return openedPage(main);
    }
}

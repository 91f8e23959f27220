/*
 * Drives the design screens under Robolectric and asserts three rules. Clearing the filter screen
 * keeps only the search text. Search history keeps found queries and shows ten of them. Opening a
 * design from a search with only a sort pages through that search's results in the detail view.
 * Each test starts with AppRun.start, moves through the UI with clicks and editor actions, and
 * polls with AppRun.waitFor until the screen reaches the asserted state. The helpers top and
 * container pick fragments out of the visible ones, and openFilter and result bracket one
 * FilterActivity run started for a result.
 */
package com.veltevik.gelato.android.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.veltevik.gelato.android.AppRun;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.data.remote.DesignFilterRequest;
import com.veltevik.gelato.android.data.remote.FilterRequest;
import com.veltevik.gelato.android.design.module.SearchedDesignRepository;
import com.veltevik.gelato.android.ui.design.DesignFragment;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import com.veltevik.gelato.android.ui.filter.FilterActivity;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.ui.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The rules the design screens rest on, each through the screen that applies it. */
@RunWith(RobolectricTestRunner.class)
public class DesignRulesTest {

    /**
     * Builds a request with a query, the published sort and one value in each of the type, style
     * and color lists, then clears it on the filter screen and applies it. The result keeps the
     * query, falls back to the popular sort and has all three lists empty.
     */
    @Test
    public void filterClearKeepsOnlyTheQuery() {
        MainActivity main = AppRun.start();
        DesignFilterRequest asked = new DesignFilterRequest();
        asked.setQuery("프렌치");
        asked.setSort("published");
        asked.setFilters(new FilterRequest());
        asked.getFilters().getType().add("발");
        asked.getFilters().getStyle().add("그라데이션");
        asked.getFilters().getColor().add("레드");
        FilterActivity filter = openFilter(main, asked);
        filter.findViewById(R.id.filter_clear_btn).performClick();
        // The apply click waits until the filter animation view is hidden again after the clear.
        AppRun.waitFor(() -> !filter.findViewById(R.id.filter_animation_view).isShown());
        filter.findViewById(R.id.filter_btn).performClick();
        DesignFilterRequest cleared = result(filter);
        assertEquals("프렌치", cleared.getQuery());
        assertEquals("popular", cleared.getSort());
        assertTrue(cleared.getFilters().getType().isEmpty() && cleared.getFilters().getStyle().isEmpty()
            && cleared.getFilters().getColor().isEmpty());
    }

    /**
     * Stores twelve distinct queries and then the first one again, so the store holds twelve and
     * the duplicate does not grow it. The tag area shows ten of them. A search for a query with no
     * results then leaves the stored count at twelve, so a query that finds nothing is not added.
     */
    @Test
    public void searchHistoryKeepsOnlyFoundQueriesAndShowsTen() {
        MainActivity main = AppRun.start();
        SharedPreferenceManager prefs = new SharedPreferenceManager(main);
        for (int i = 0; i < 12; i++) prefs.addSearchHistory("키워드" + i);
        prefs.addSearchHistory("키워드0");
        main.findViewById(R.id.design_search_btn).performClick();
        // Waits both for the search fragment to be on top and for its view to exist, since
        // findViewById is called on that view next.
        AppRun.waitFor(() -> top(main) instanceof SearchFragment && top(main).getView() != null);
        View root = top(main).getView();
        ViewGroup tags = root.findViewById(R.id.search_history_tag_container_layout);
        assertTrue(AppRun.waitFor(() -> tags.isShown()));
        assertEquals(10, AppRun.texts(tags).size());

        EditText input = root.findViewById(R.id.search_query_edit_txt);
        input.setText("없는말");
        // Sends the keyboard's search action straight to the field rather than clicking any
        // button.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.waitFor(() -> root.findViewById(R.id.search_empty_wrapper).isShown()));
        assertEquals(12, prefs.getSearchHistories().size());
    }

    /**
     * A filter carrying only the popular sort goes as JSON under the filter argument into a new
     * search. The first page holds 20 results. Tapping the first opens the detail pager, and
     * paging up to index 17 grows the pager to 40 items, all with distinct ids. The counter then
     * reads 18 of 64, because index 17 is shown as the 18th item.
     */
    @Test
    public void detailOfSortOnlyFilteredResultsPagesThoseResults() {
        MainActivity main = AppRun.start();
        DesignFilterRequest popular = new DesignFilterRequest();
        popular.setSort("popular");
        Bundle args = new Bundle();
        args.putString("filter", new Gson().toJson(popular));
        DesignFragment feed = (DesignFragment) top(main);
        feed.startFragment(SearchFragment.Companion.newInstance(args));
        AppRun.waitFor(() -> top(main) instanceof SearchFragment && top(main).getView() != null);
        RecyclerView results = top(main).getView().findViewById(R.id.search_result_recycler_view);
        assertTrue(AppRun.waitFor(() -> {
            // Each poll advances the main looper by 20 ms so queued callbacks run. The view holder
            // for position 0 exists only once the list has been laid out, so both checks are
            // needed before the click.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return results.getAdapter().getItemCount() == 20 && results.findViewHolderForAdapterPosition(0) != null;
        }));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRun.waitFor(() -> container(main) != null && container(main).getView() != null));
        View detail = container(main).getView();
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Moves one page at a time from 1 to 17 rather than jumping, with a waitFor pass whose
        // condition is already true after each step.
        for (int i = 1; i < 18; i++) {
            pager.setCurrentItem(i);
            AppRun.waitFor(() -> true);
        }
        assertTrue(AppRun.waitFor(() -> pager.getAdapter().getCount() == 40));
        // Distinct ids from the repository singleton show that the second page added 20 new
        // designs rather than repeating the first 20.
        List<DesignAbstract> shown = SearchedDesignRepository.Companion.getInstance().getItems();
        assertEquals(40, shown.stream().map(DesignAbstract::getId).distinct().count());
        assertTrue(AppRun.texts(detail).contains("( 18 / 64 )"));
    }

    /**
     * Returns the last entry of AppRun.visibleFragments. The get(size - 1) call throws if no
     * fragment is visible.
     */
    private static androidx.fragment.app.Fragment top(MainActivity main) {
        List<androidx.fragment.app.Fragment> visible = AppRun.visibleFragments(main);
        return visible.get(visible.size() - 1);
    }

    /**
     * Returns null while no detail container is attached, which lets waitFor keep polling until
     * one appears.
     */
    private static DetailDesignContainerFragment container(MainActivity main) {
        return (DetailDesignContainerFragment) AppRun.visibleFragments(main).stream()
            .filter(f -> f instanceof DetailDesignContainerFragment).findFirst().orElse(null);
    }

    /**
     * Robolectric only records the start for a result, so the activity is built from the recorded
     * intent. The helper returns once the color list has adapter items and child views, so tests
     * click on a filled screen.
     */
    private static FilterActivity openFilter(MainActivity main, DesignFilterRequest request) {
        FilterActivity.Companion.start(main, request, false);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class,
            Shadows.shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView colors = filter.findViewById(R.id.filter_color_recycler_view);
        assertTrue(AppRun.waitFor(() -> colors.getAdapter().getItemCount() > 0 && colors.getChildCount() > 0));
        return filter;
    }

    /**
     * The apply click must have finished the activity. The JSON under the filter extra of its
     * result intent is then parsed back into a request.
     */
    private static DesignFilterRequest result(FilterActivity filter) {
        assertTrue(filter.isFinishing());
        return new Gson().fromJson(Shadows.shadowOf(filter).getResultIntent().getStringExtra("filter"), DesignFilterRequest.class);
    }
}

/*
 * Declares the search presenter's calls, each taking the ServiceApi or SharedPreferenceManager it
 * uses, and a View that shows a set of histories. A static helper in each interface forwards one
 * call with one argument replaced by its default when that argument's bit is set in the mask. A
 * non-null handler makes either helper throw UnsupportedOperationException instead of forwarding.
 */
package com.veltevik.gelato.android.ui.search;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;
import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.data.remote.DesignFilterRequest;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.base.BaseView;
import java.util.Set;

public interface SearchContract {

    public interface Presenter extends BasePresenter {

      void getSearchResult(ServiceApi api, SharedPreferenceManager sharedPreferenceManager, DesignFilterRequest designFilterRequest, boolean sortByAlpha);

      void sendSearchAnalytics(ServiceApi api, SharedPreferenceManager sharedPreferenceManager, FirebaseAnalyticsHelper firebaseAnalyticsHelper, long startTime);

      void searchKeyword(ServiceApi api, String keyword);

      void loadHistories(SharedPreferenceManager sharedPreferenceManager);

      void loadPopularKeywords(ServiceApi api);

      void loadSuggestions(ServiceApi api, String keyword);

      void clearHistories(SharedPreferenceManager sharedPreferenceManager);

      final class DefaultImpls {
        // Applies the default value of sortByAlpha when its bit is set in the mask
        public static void getSearchResult$default(Presenter presenter, ServiceApi api,
            SharedPreferenceManager sharedPreferenceManager, DesignFilterRequest designFilterRequest, boolean sortByAlpha,
            int mask, Object handler) {
          // Any non-null handler fails here before the presenter is called, so nothing is
          // forwarded.
          if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSearchResult");
          }
          // Example: mask 8 or 12 sends false whatever sortByAlpha was passed, while mask 0 or 4
          // forwards the passed value; only bit 8 matters here.
          presenter.getSearchResult(api, sharedPreferenceManager, designFilterRequest, (mask & 8) != 0 ? false : sortByAlpha);
        }
      }
    }

    public interface View extends BaseView<Presenter> {

      void showHistories(boolean showHistories, Set<String> histories);

      final class DefaultImpls {
        // Applies the default value of histories when its bit is set in the mask
        public static void showHistories$default(View view, boolean showHistories, Set<String> histories,
            int mask, Object handler) {
          if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showHistories");
          }
          // Example: mask 2 or 3 makes the view get showHistories(flag, null), while mask 0 or 1
          // forwards the passed set unchanged.
          view.showHistories(showHistories, (mask & 2) != 0 ? null : histories);
        }
      }
    }
}

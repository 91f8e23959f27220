package com.veltevik.gelato.android.ui.search;

import com.veltevik.gelato.android.base.BaseView;

import java.util.Set;

/**
 * The view exposes only history display beyond the base contract.
 */
public interface SearchContract$View extends BaseView<SearchContract$Presenter> {

  void showHistories(boolean showHistories, Set<String> histories);

  final class DefaultImpls {
    // Applies the default value of histories when its bit is set in the mask
    public static void showHistories$default(SearchContract$View view, boolean showHistories, Set<String> histories,
        int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showHistories");
      }
      // Bit 2 belongs to histories. When that bit is set, histories becomes null, so showHistories
      // must accept null.
      view.showHistories(showHistories, (mask & 2) != 0 ? null : histories);
    }
  }
}

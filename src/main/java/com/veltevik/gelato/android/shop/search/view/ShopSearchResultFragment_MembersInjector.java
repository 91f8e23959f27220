/*
 * Injects the fragment's fields: injectAnalyticsHelper writes the helper straight into the
 * package-visible analyticsHelper field, while injectMembers assigns nothing.
 */
package com.veltevik.gelato.android.shop.search.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

public final class ShopSearchResultFragment_MembersInjector implements MembersInjector<ShopSearchResultFragment> {
  @Override
  public void injectMembers(ShopSearchResultFragment instance) {
  }

  public static void injectAnalyticsHelper(ShopSearchResultFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

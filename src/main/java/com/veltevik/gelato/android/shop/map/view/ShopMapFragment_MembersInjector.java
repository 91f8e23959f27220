/*
 * Assigns the fragment's analytics helper field directly, which works because both classes share a
 * package; injectMembers leaves the instance unchanged.
 */
package com.veltevik.gelato.android.shop.map.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

public final class ShopMapFragment_MembersInjector
    implements MembersInjector<ShopMapFragment> {
  @Override
  public void injectMembers(ShopMapFragment instance) {
  }

  public static void injectAnalyticsHelper(ShopMapFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

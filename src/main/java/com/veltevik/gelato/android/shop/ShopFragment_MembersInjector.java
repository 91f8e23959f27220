/*
 * Writes a given FirebaseAnalyticsHelper straight into a ShopFragment's analyticsHelper field
 * through its static method.
 */
package com.veltevik.gelato.android.shop;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  /**
   * Left empty; analyticsHelper is assigned only through injectAnalyticsHelper.
   */
  @Override
  public void injectMembers(ShopFragment instance) {
  }

  public static void injectAnalyticsHelper(ShopFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    // Plain field assignment with no null check; the field must be visible within this package.
    instance.analyticsHelper = analyticsHelper;
  }
}

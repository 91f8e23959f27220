/*
 * Assigns the activity's analyticsHelper field directly. This works because the field is
 * package-visible and this class is in the same package.
 */
package com.veltevik.gelato.android.shop.location.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

public final class ShopCategoryAreaSelectActivity_MembersInjector implements MembersInjector<ShopCategoryAreaSelectActivity> {
  @Override
  public void injectMembers(ShopCategoryAreaSelectActivity instance) {
  }

  public static void injectAnalyticsHelper(ShopCategoryAreaSelectActivity instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

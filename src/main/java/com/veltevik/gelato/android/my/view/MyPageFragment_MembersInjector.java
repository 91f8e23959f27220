/*
 * Fills MyPageFragment's analyticsHelper field: on each call, injectMembers takes one
 * FirebaseAnalyticsHelper from the held provider and passes it to the static setter, which assigns
 * it.
 */
package com.veltevik.gelato.android.my.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPageFragment_MembersInjector implements MembersInjector<MyPageFragment> {
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public MyPageFragment_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(MyPageFragment instance) {
    // One get per injection; whether fragments share a single helper depends on how the provider
    // is bound.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(MyPageFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

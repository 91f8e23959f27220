/*
 * Dagger members injector that fills StoryFragment's analyticsHelper field from a provider.
 * injectMembers fetches a value on each call and passes it to the static setter, which can also be
 * called on its own with any helper instance.
 */
package com.veltevik.gelato.android.story.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryFragment_MembersInjector implements MembersInjector<StoryFragment> {
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public StoryFragment_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(StoryFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(StoryFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

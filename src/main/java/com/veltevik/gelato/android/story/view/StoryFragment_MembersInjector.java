package com.veltevik.gelato.android.story.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

public final class StoryFragment_MembersInjector implements MembersInjector<StoryFragment> {
  /**
   * Writes the field directly, so analyticsHelper must not become private.
   */
  public static void injectAnalyticsHelper(StoryFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

/*
 * Fills a WebViewFragment's analytics helper field: injectMembers pulls a value from the Provider
 * on each call and passes it to the static setter.
 */
package com.veltevik.gelato.android.main.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public WebViewFragment_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(WebViewFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    // This direct field write works only because the field is package-private and this class
    // shares its package.
    instance.analyticsHelper = analyticsHelper;
  }
}

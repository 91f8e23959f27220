/*
 * Dagger members injector that assigns DesignStyleDeepLinkAction.analyticsHelper from a provider.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignStyleDeepLinkAction_MembersInjector implements MembersInjector<DesignStyleDeepLinkAction> {
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public DesignStyleDeepLinkAction_MembersInjector(
      Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(DesignStyleDeepLinkAction instance) {
    // Takes whatever the provider returns on each call, so instance sharing depends on the
    // provider's binding.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Static, so generated component code can set the field without an injector instance.
   */
  public static void injectAnalyticsHelper(DesignStyleDeepLinkAction instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

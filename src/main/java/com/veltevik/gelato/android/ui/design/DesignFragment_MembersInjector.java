/*
 * Dagger members injector that fills DesignFragment's two package-private fields from their
 * providers. injectMembers calls each provider's get once per fragment, analytics first; the
 * static inject methods assign a single field directly.
 */
package com.veltevik.gelato.android.ui.design;

import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignFragment_MembersInjector implements MembersInjector<DesignFragment> {
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;

  public DesignFragment_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceManager> preferenceManagerProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(DesignFragment instance) {
    // Each provider is queried on every injection, so the provider's own scoping decides whether
    // fragments share an instance.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectAnalyticsHelper(DesignFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectPreferenceManager(DesignFragment instance,
      SharedPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}

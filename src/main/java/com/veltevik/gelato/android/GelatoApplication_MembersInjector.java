/*
 * On each injectMembers call, writes one FirebaseAnalyticsHelper from the provider into
 * GelatoApplication's package-visible field.
 */
package com.veltevik.gelato.android;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GelatoApplication.analyticsHelper; DaggerAppComponent writes the android injector itself.
 */
public final class GelatoApplication_MembersInjector implements MembersInjector<GelatoApplication> {
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public GelatoApplication_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(GelatoApplication instance) {
    // Calls get on every injection, so the provider's binding decides whether instances are
    // shared.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(GelatoApplication instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    // A plain field write, possible only because this class shares the field's package.
    instance.analyticsHelper = analyticsHelper;
  }
}

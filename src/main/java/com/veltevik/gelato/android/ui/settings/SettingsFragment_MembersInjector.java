/*
 * Dagger field injector for SettingsFragment. The two Providers given to the constructor are read
 * inside injectMembers, and each result goes into the fragment field of the same type through a
 * static one-line setter that can also be used alone.
 */
package com.veltevik.gelato.android.ui.settings;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ServiceApi> serviceApiProvider;
  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public SettingsFragment_MembersInjector(Provider<ServiceApi> serviceApiProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A new get() on every call means repeated injection reassigns both fields.
    injectServiceApi(instance, serviceApiProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  public static void injectServiceApi(SettingsFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectFirebaseAnalyticsHelper(SettingsFragment instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}

/*
 * Writes three dependencies into a SearchFragment's fields for Dagger. The constructor stores a
 * Provider for the service API, one for the analytics helper and one for the shared-preference
 * manager. injectMembers pulls one value from each and hands it to the matching static setter,
 * which assigns the field directly.
 */
package com.veltevik.gelato.android.ui.search;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ServiceApi> serviceApiProvider;
  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public SearchFragment_MembersInjector(Provider<ServiceApi> serviceApiProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Each Provider is queried at the moment of injection, in this order, so calling injectMembers
    // again replaces all three fields with whatever the providers return then.
    injectServiceApi(instance, serviceApiProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
  }

  public static void injectServiceApi(SearchFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectFirebaseAnalyticsHelper(SearchFragment instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }

  public static void injectSharedPreferenceManager(SearchFragment instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }
}

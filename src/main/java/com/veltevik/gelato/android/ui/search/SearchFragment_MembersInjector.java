package com.veltevik.gelato.android.ui.search;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

/**
 * These write the fields directly, so SearchFragment's serviceApi, firebaseAnalyticsHelper and
 * sharedPreferenceManager must not be private.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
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

package com.veltevik.gelato.android.ui.main;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

/**
 * Each method writes the field directly, so these MainActivity fields must not be private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public static void injectServiceApi(MainActivity instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectFirebaseAnalyticsHelper(MainActivity instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}

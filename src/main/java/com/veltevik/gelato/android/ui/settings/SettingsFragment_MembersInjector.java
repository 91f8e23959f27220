package com.veltevik.gelato.android.ui.settings;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

/**
 * These assign the fields directly, so both SettingsFragment fields must be accessible from this
 * package.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  public static void injectServiceApi(SettingsFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectFirebaseAnalyticsHelper(SettingsFragment instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}

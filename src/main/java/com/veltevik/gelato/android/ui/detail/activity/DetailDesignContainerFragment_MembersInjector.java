/*
 * Copies three dependencies from Dagger providers into a DetailDesignContainerFragment's fields.
 * The constructor keeps one Provider per dependency. Each injectMembers call asks every provider
 * for a value and passes it to the matching static setter, which assigns the field. The static
 * setters also work alone, setting one field without touching the others.
 */
package com.veltevik.gelato.android.ui.detail.activity;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes DetailDesignContainerFragment's injected fields directly, so they must not be private.
 */
public final class DetailDesignContainerFragment_MembersInjector implements MembersInjector<DetailDesignContainerFragment> {
  private final Provider<ServiceApi> serviceApiProvider;
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public DetailDesignContainerFragment_MembersInjector(Provider<ServiceApi> serviceApiProvider,
      Provider<FirebaseAnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public void injectMembers(DetailDesignContainerFragment instance) {
    // Fields are set in a fixed order: service API, then analytics helper, then preferences. If a
    // provider throws, the fields after it stay unset.
    injectServiceApi(instance, serviceApiProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
  }

  public static void injectServiceApi(DetailDesignContainerFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectAnalyticsHelper(DetailDesignContainerFragment instance, FirebaseAnalyticsHelper analyticsHelper) {
    // The parameter is analyticsHelper, but the field written is firebaseAnalyticsHelper.
    instance.firebaseAnalyticsHelper = analyticsHelper;
  }

  public static void injectSharedPreferenceManager(DetailDesignContainerFragment instance, SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }
}

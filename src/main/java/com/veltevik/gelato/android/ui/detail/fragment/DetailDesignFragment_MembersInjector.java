/*
 * Fills a DetailDesignFragment's service API and analytics fields from Dagger providers. Each
 * injectMembers call takes a value from each provider and hands it to a static setter, which
 * assigns the field directly. The setters can also be used one at a time.
 */
package com.veltevik.gelato.android.ui.detail.fragment;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes DetailDesignFragment's injected fields directly, so they must not be private.
 */
public final class DetailDesignFragment_MembersInjector implements MembersInjector<DetailDesignFragment> {
  private final Provider<ServiceApi> serviceApiProvider;
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public DetailDesignFragment_MembersInjector(Provider<ServiceApi> serviceApiProvider,
      Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(DetailDesignFragment instance) {
    // The service API is set before the analytics helper, so if its provider throws, the analytics
    // field stays unset.
    injectServiceApi(instance, serviceApiProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectServiceApi(DetailDesignFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectAnalyticsHelper(DetailDesignFragment instance, FirebaseAnalyticsHelper analyticsHelper) {
    instance.firebaseAnalyticsHelper = analyticsHelper;
  }
}

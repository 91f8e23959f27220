/*
 * Fills a FilterActivity's service API and analytics fields from Dagger providers. Each
 * injectMembers call pulls one value from each provider, in that order, and hands it to a static
 * setter that writes the field directly. Either setter can also set its field alone.
 */
package com.veltevik.gelato.android.ui.filter;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes FilterActivity's injected fields directly, so they must not be private.
 */
public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<ServiceApi> serviceApiProvider;
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public FilterActivity_MembersInjector(Provider<ServiceApi> serviceApiProvider,
      Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectServiceApi(instance, serviceApiProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectServiceApi(FilterActivity instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectAnalyticsHelper(FilterActivity instance, FirebaseAnalyticsHelper analyticsHelper) {
    // Writes the field named analyticsHelper, which FilterActivity reads for its screen and
    // back-button logging.
    instance.analyticsHelper = analyticsHelper;
  }
}

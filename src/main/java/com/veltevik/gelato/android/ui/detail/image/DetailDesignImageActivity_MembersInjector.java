/*
 * Fills a DetailDesignImageActivity's service API and analytics fields from Dagger providers. Each
 * injectMembers call takes one value from each provider and passes it to a static setter that
 * writes the field directly. Either setter can also be called on its own.
 */
package com.veltevik.gelato.android.ui.detail.image;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes DetailDesignImageActivity's injected fields directly, so they must not be private.
 */
public final class DetailDesignImageActivity_MembersInjector implements MembersInjector<DetailDesignImageActivity> {
  /**
   * Kept for the injector's lifetime and queried again on every injectMembers call.
   */
  private final Provider<ServiceApi> serviceApiProvider;
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public DetailDesignImageActivity_MembersInjector(Provider<ServiceApi> serviceApiProvider,
      Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(DetailDesignImageActivity instance) {
    injectServiceApi(instance, serviceApiProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectServiceApi(DetailDesignImageActivity instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectAnalyticsHelper(DetailDesignImageActivity instance, FirebaseAnalyticsHelper analyticsHelper) {
    // The parameter is analyticsHelper, but the field written is firebaseAnalyticsHelper.
    instance.firebaseAnalyticsHelper = analyticsHelper;
  }
}

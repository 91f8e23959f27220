package com.veltevik.gelato.android.common.module.rest;

import com.veltevik.gelato.android.api.AuthApi;
import com.veltevik.gelato.android.api.ServiceApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation that injects the members of RestfulAdapter.
 */
public final class RestfulAdapter_MembersInjector
    implements MembersInjector<RestfulAdapter> {
  /**
   * Providers are queried on every injectMembers call, not once at construction.
   */
  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<AuthApi> authApiProvider;

  public RestfulAdapter_MembersInjector(Provider<ServiceApi> serviceApiProvider,
      Provider<AuthApi> authApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public void injectMembers(RestfulAdapter instance) {
    // ServiceApi is injected before AuthApi.
    injectServiceApi(instance, serviceApiProvider.get());
    injectAuthApi(instance, authApiProvider.get());
  }

  /**
   * Injects the ServiceApi into the {@link RestfulAdapter#serviceApi} field.
   */
  public static void injectServiceApi(RestfulAdapter instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  /**
   * Injects the AuthApi into the {@link RestfulAdapter#authApi} field.
   */
  public static void injectAuthApi(RestfulAdapter instance, AuthApi authApi) {
    instance.authApi = authApi;
  }
}

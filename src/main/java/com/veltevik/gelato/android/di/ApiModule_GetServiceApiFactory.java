/*
 * Hands ApiModule's ServiceApi to the dependency graph, built from whatever Retrofit the injected
 * provider yields. It mirrors the AuthApi factory, and only the module method called is different.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.api.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_GetServiceApiFactory implements Factory<ServiceApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_GetServiceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_GetServiceApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_GetServiceApiFactory(module, retrofitProvider);
  }

  public static ServiceApi provideServiceApi(ApiModule module, Retrofit retrofit) {
    ServiceApi api = module.provideServiceApi(retrofit);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public ServiceApi get() {
    // The Retrofit is resolved on every call, so the provider decides whether ServiceApi instances
    // share one Retrofit instance.
    return provideServiceApi(module, retrofitProvider.get());
  }
}

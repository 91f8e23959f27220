/*
 * Hands ApiModule's AuthApi to the dependency graph, building it from whatever Retrofit the
 * injected provider yields. Nothing is cached here, and every get call asks the provider and the
 * module again.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_GetAuthApiFactory implements Factory<AuthApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_GetAuthApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_GetAuthApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_GetAuthApiFactory(module, retrofitProvider);
  }

  public static AuthApi provideAuthApi(ApiModule module, Retrofit retrofit) {
    AuthApi api = module.provideAuthApi(retrofit);
    // If the module returns null, this check throws a NullPointerException at once, so null is
    // never injected into consumers.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }
}

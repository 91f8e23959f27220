/*
 * Builds a Retrofit by passing an OkHttpClient, a CallAdapter.Factory and a Converter.Factory,
 * each taken from its provider when get runs, to RetrofitModule.getAuthRetrofit. The module
 * decides how the three are combined; this class only resolves them, calls the module and rejects
 * a null result. It binds the same Retrofit type as the service factory, so if both sit in one
 * component, their bindings must be told apart, for example by a qualifier, or Dagger will not
 * accept the graph.
 */
package com.veltevik.gelato.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_GetAuthRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitModule_GetAuthRetrofitFactory(RetrofitModule module, Provider<OkHttpClient> clientProvider,
          Provider<CallAdapter.Factory> callAdapterFactoryProvider,
          Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  public static RetrofitModule_GetAuthRetrofitFactory create(RetrofitModule module,
          Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider,
          Provider<Converter.Factory> converterFactoryProvider) {
    return new RetrofitModule_GetAuthRetrofitFactory(module, clientProvider, callAdapterFactoryProvider,
            converterFactoryProvider);
  }

  public static Retrofit getAuthRetrofit(RetrofitModule module, OkHttpClient client,
          CallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory) {
    Retrofit retrofit = module.getAuthRetrofit(client, callAdapterFactory, converterFactory);
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // On every call, the client, the call adapter factory and the converter factory are resolved
    // in that order.
    return getAuthRetrofit(module, clientProvider.get(), callAdapterFactoryProvider.get(),
            converterFactoryProvider.get());
  }
}

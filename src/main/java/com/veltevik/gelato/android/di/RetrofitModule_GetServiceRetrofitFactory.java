/*
 * Builds a Retrofit through RetrofitModule.getServiceRetrofit from an OkHttpClient, a
 * CallAdapter.Factory and a Converter.Factory, each taken from its own provider only when get
 * runs. It has the same shape as the auth Retrofit factory, so any difference between the two
 * Retrofit instances comes from the module methods or from the providers each factory is given.
 */
package com.veltevik.gelato.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_GetServiceRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitModule_GetServiceRetrofitFactory(RetrofitModule module, Provider<OkHttpClient> clientProvider,
          Provider<CallAdapter.Factory> callAdapterFactoryProvider,
          Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  public static RetrofitModule_GetServiceRetrofitFactory create(RetrofitModule module,
          Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider,
          Provider<Converter.Factory> converterFactoryProvider) {
    return new RetrofitModule_GetServiceRetrofitFactory(module, clientProvider, callAdapterFactoryProvider,
            converterFactoryProvider);
  }

  public static Retrofit getServiceRetrofit(RetrofitModule module, OkHttpClient client,
          CallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory) {
    Retrofit retrofit = module.getServiceRetrofit(client, callAdapterFactory, converterFactory);
    // A null Retrofit from the module is rejected here, so no consumer of this binding ever
    // receives null from it.
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // Every call resolves the three providers again and builds a new Retrofit, unless a caching
    // wrapper sits around this factory.
    return getServiceRetrofit(module, clientProvider.get(), callAdapterFactoryProvider.get(),
            converterFactoryProvider.get());
  }
}

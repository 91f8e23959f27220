/*
 * Assembles the OkHttpClient binding from three upstream bindings: a TrustManager array, the HTTP
 * logging interceptor and the app's OkHttpInterceptor. On every call, get resolves each provider
 * in that order and hands all three to OkHttpModule.provideOkHttpClient, whose result is
 * null-checked before it is returned. Nothing is cached here, so each get builds a new client
 * unless the provider wrapping this factory caches it.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.utils.network.OkHttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;
  private final Provider<TrustManager[]> trustManagersProvider;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  /**
   * The three providers are held separately, so none of them is resolved until a client is
   * actually requested.
   */
  private final Provider<OkHttpInterceptor> okHttpInterceptorProvider;

  public OkHttpModule_ProvideOkHttpClientFactory(OkHttpModule module, Provider<TrustManager[]> trustManagersProvider,
          Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
          Provider<OkHttpInterceptor> okHttpInterceptorProvider) {
    this.module = module;
    this.trustManagersProvider = trustManagersProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.okHttpInterceptorProvider = okHttpInterceptorProvider;
  }

  public static OkHttpModule_ProvideOkHttpClientFactory create(OkHttpModule module,
          Provider<TrustManager[]> trustManagersProvider,
          Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
          Provider<OkHttpInterceptor> okHttpInterceptorProvider) {
    return new OkHttpModule_ProvideOkHttpClientFactory(module, trustManagersProvider, loggingInterceptorProvider,
            okHttpInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpModule module, TrustManager[] managers,
          HttpLoggingInterceptor loggingInterceptor, OkHttpInterceptor okHttpInterceptor) {
    OkHttpClient client = module.provideOkHttpClient(managers, loggingInterceptor, okHttpInterceptor);
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the trust managers are obtained before either
    // interceptor. If an earlier provider throws, the later ones are never asked.
    return provideOkHttpClient(module, trustManagersProvider.get(), loggingInterceptorProvider.get(),
            okHttpInterceptorProvider.get());
  }
}

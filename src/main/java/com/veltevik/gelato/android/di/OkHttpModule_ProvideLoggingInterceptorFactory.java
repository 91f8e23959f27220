/*
 * Supplies the HttpLoggingInterceptor binding straight from
 * OkHttpModule.provideLoggingInterceptor. It has no dependencies of its own, so the module
 * instance is the only state it holds.
 */
package com.veltevik.gelato.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideLoggingInterceptorFactory(OkHttpModule module) {
    this.module = module;
  }

  public static OkHttpModule_ProvideLoggingInterceptorFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(OkHttpModule module) {
    HttpLoggingInterceptor interceptor = module.provideLoggingInterceptor();
    // If the module returns null, the check throws a NullPointerException at once, carrying the
    // @Provides message.
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }
}

/*
 * Supplies the CallAdapter.Factory binding straight from RetrofitModule.provideCallAdapterFactory,
 * with no injected inputs, and rejects a null result before returning it.
 */
package com.veltevik.gelato.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class RetrofitModule_ProvideCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideCallAdapterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  public static RetrofitModule_ProvideCallAdapterFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideCallAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideCallAdapterFactory(RetrofitModule module) {
    CallAdapter.Factory factory = module.provideCallAdapterFactory();
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }

  @Override
  public CallAdapter.Factory get() {
    // Each call asks the module again, so whether consumers share one factory depends on how this
    // binding is wrapped.
    return provideCallAdapterFactory(module);
  }
}

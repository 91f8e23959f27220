/*
 * Supplies the Converter.Factory binding directly from RetrofitModule.provideConverterFactory. It
 * needs only the module instance, holds no other state and null-checks the module's result.
 */
package com.veltevik.gelato.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class RetrofitModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideConverterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  public static RetrofitModule_ProvideConverterFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideConverterFactoryFactory(module);
  }

  /**
   * This method is static, so the module call and the null check can run without creating a
   * factory object; get simply delegates here.
   */
  public static Converter.Factory provideConverterFactory(RetrofitModule module) {
    Converter.Factory factory = module.provideConverterFactory();
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module);
  }
}

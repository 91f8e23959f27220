/*
 * Builds the SharedPreferenceManager binding from a Context and leaves the creation to
 * AppModule.provideSharedPreferenceManager. The static providePreferenceManager makes the module
 * call and the null check, while get only takes the Context from its provider and passes it on.
 */
package com.veltevik.gelato.android.di;

import android.content.Context;

import com.veltevik.gelato.android.data.local.SharedPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceManagerFactory implements Factory<SharedPreferenceManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferenceManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePreferenceManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceManagerFactory(module, contextProvider);
  }

  public static SharedPreferenceManager providePreferenceManager(AppModule module, Context context) {
    SharedPreferenceManager manager = module.provideSharedPreferenceManager(context);
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  @Override
  public SharedPreferenceManager get() {
    // Each call resolves the Context again and asks the module for a new manager, so whether
    // consumers share one manager depends on how this factory is wrapped, not on this class.
    return providePreferenceManager(module, contextProvider.get());
  }
}

/*
 * Supplies the FirebaseAnalyticsHelper binding by passing the Context from its provider to
 * AppModule.provideFirebaseAnalyticsHelper. The static provideAnalyticsHelper lets callers build
 * the helper without a factory instance, while get resolves the Context lazily on each call.
 */
package com.veltevik.gelato.android.di;

import android.content.Context;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsHelperFactory implements Factory<FirebaseAnalyticsHelper> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideAnalyticsHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsHelperFactory(module, contextProvider);
  }

  public static FirebaseAnalyticsHelper provideAnalyticsHelper(AppModule module, Context context) {
    FirebaseAnalyticsHelper helper = module.provideFirebaseAnalyticsHelper(context);
    Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  @Override
  public FirebaseAnalyticsHelper get() {
    // The Context is looked up only when get runs, so the helper is rebuilt on every call unless
    // the provider wrapping this factory caches it.
    return provideAnalyticsHelper(module, contextProvider.get());
  }
}

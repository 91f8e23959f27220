/*
 * Turns the bound Application into a Context binding by running it through
 * AppModule.provideContext, and the Application is resolved from its provider on each get call.
 */
package com.veltevik.gelato.android.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideContextFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule module, Application application) {
    Context context = module.provideContext(application);
    // The module's result is checked for null, so a missing Context shows up here, at the binding
    // that produced it, rather than later in a consumer.
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }
}

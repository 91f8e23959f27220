/*
 * Supplies the OkHttpInterceptor binding that OkHttpModule builds from a Context and a
 * SharedPreferenceManager. Both dependencies arrive as providers and are resolved only when get
 * runs, in argument order, with the Context first and the manager second. The result has the type
 * that the OkHttpClient factory expects as its last dependency.
 */
package com.veltevik.gelato.android.di;

import android.content.Context;

import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.utils.network.OkHttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpModule_ProvideAuthInterceptorFactory implements Factory<OkHttpInterceptor> {
  private final OkHttpModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;

  public OkHttpModule_ProvideAuthInterceptorFactory(OkHttpModule module, Provider<Context> contextProvider,
          Provider<SharedPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static OkHttpModule_ProvideAuthInterceptorFactory create(OkHttpModule module, Provider<Context> contextProvider,
          Provider<SharedPreferenceManager> preferenceManagerProvider) {
    return new OkHttpModule_ProvideAuthInterceptorFactory(module, contextProvider, preferenceManagerProvider);
  }

  public static OkHttpInterceptor provideAuthInterceptor(OkHttpModule module, Context context,
          SharedPreferenceManager manager) {
    // Argument order matters: the module method takes the Context before the manager, which is the
    // same order in which get resolves the providers.
    OkHttpInterceptor interceptor = module.provideOkHttpInterceptor(context, manager);
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  @Override
  public OkHttpInterceptor get() {
    return provideAuthInterceptor(module, contextProvider.get(), preferenceManagerProvider.get());
  }
}

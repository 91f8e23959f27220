/*
 * Supplies the TrustManager array binding from OkHttpModule.provideTrustManager and takes no
 * injected inputs. Only the array reference is null-checked, so an empty array or null entries
 * inside it pass through to consumers unchanged.
 */
package com.veltevik.gelato.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.TrustManager;

public final class OkHttpModule_ProvideTrustManagerFactory implements Factory<TrustManager[]> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideTrustManagerFactory(OkHttpModule module) {
    this.module = module;
  }

  public static OkHttpModule_ProvideTrustManagerFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvideTrustManagerFactory(module);
  }

  public static TrustManager[] provideTrustManager(OkHttpModule module) {
    TrustManager[] managers = module.provideTrustManager();
    Preconditions.checkNotNull(managers, "Cannot return null from a non-@Nullable @Provides method");
    return managers;
  }

  @Override
  public TrustManager[] get() {
    return provideTrustManager(module);
  }
}

/*
 * Dagger members injector that writes a ServiceApi from its provider into HelpFragment's
 * serviceApi field.
 */
package com.veltevik.gelato.android.ui.settings.help;

import com.veltevik.gelato.android.api.ServiceApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<ServiceApi> serviceApiProvider;

  public HelpFragment_MembersInjector(Provider<ServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // get() is called on every injection, so the provider's scope decides whether fragments share
    // one instance.
    injectServiceApi(instance, serviceApiProvider.get());
  }

  public static void injectServiceApi(HelpFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }
}

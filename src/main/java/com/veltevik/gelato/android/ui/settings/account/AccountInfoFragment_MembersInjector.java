/*
 * Sets the service API on an AccountInfoFragment for Dagger: injectMembers reads the single stored
 * Provider at call time and passes the value to the static setter, which assigns the fragment's
 * serviceApi field directly.
 */
package com.veltevik.gelato.android.ui.settings.account;

import com.veltevik.gelato.android.api.ServiceApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  private final Provider<ServiceApi> serviceApiProvider;

  public AccountInfoFragment_MembersInjector(Provider<ServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public void injectMembers(AccountInfoFragment instance) {
    injectServiceApi(instance, serviceApiProvider.get());
  }

  public static void injectServiceApi(AccountInfoFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }
}

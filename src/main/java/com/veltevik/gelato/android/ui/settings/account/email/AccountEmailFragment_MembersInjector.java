/*
 * Gives an AccountEmailFragment its service API for Dagger: injectMembers calls get() on the one
 * stored Provider each time it runs and hands the result to a static setter that writes the
 * fragment's serviceApi field.
 */
package com.veltevik.gelato.android.ui.settings.account.email;

import com.veltevik.gelato.android.api.ServiceApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountEmailFragment_MembersInjector implements MembersInjector<AccountEmailFragment> {
  private final Provider<ServiceApi> serviceApiProvider;

  public AccountEmailFragment_MembersInjector(Provider<ServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public void injectMembers(AccountEmailFragment instance) {
    injectServiceApi(instance, serviceApiProvider.get());
  }

  public static void injectServiceApi(AccountEmailFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }
}

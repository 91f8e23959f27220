package com.veltevik.gelato.android.ui.settings.account;

import com.veltevik.gelato.android.api.ServiceApi;

import dagger.MembersInjector;

/**
 * This assigns the field directly, so serviceApi must not be private.
 */
public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  public static void injectServiceApi(AccountInfoFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }
}

package com.veltevik.gelato.android.ui.settings.account.email;

import com.veltevik.gelato.android.api.ServiceApi;

import dagger.MembersInjector;

public final class AccountEmailFragment_MembersInjector implements MembersInjector<AccountEmailFragment> {
  public static void injectServiceApi(AccountEmailFragment instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }
}

/*
 * Dagger members injector that sets UnregisterFragment's analyticsHelper field. It is the path by
 * which AndroidSupportInjection.inject in onAttach fills that field.
 */
package com.veltevik.gelato.android.ui.settings.unregister;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnregisterFragment_MembersInjector implements MembersInjector<UnregisterFragment> {
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public UnregisterFragment_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(UnregisterFragment instance) {
    // get() is called on each injection, so the provider's scope decides whether fragments share
    // one helper.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(UnregisterFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

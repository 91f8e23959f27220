/*
 * Dagger members injector that fills the fragment's analyticsHelper field from a Provider.
 * injectMembers fetches one instance per call and hands it to the static injectAnalyticsHelper,
 * which writes the package-private field directly. The fragment triggers this through
 * AndroidSupportInjection in onAttach.
 */
package com.veltevik.gelato.android.my.settings.notification.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NotificationSettingFragment_MembersInjector implements MembersInjector<NotificationSettingFragment> {

  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public NotificationSettingFragment_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(NotificationSettingFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }


  public static void injectAnalyticsHelper(NotificationSettingFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.analyticsHelper = firebaseAnalyticsHelper;
  }
}

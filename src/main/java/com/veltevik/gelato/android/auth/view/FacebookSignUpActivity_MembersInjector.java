/*
 * Injects FacebookSignUpActivity's analyticsHelper field by taking a FirebaseAnalyticsHelper from
 * the provider on each injectMembers call and assigning it directly.
 */
package com.veltevik.gelato.android.auth.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookSignUpActivity_MembersInjector implements MembersInjector<FacebookSignUpActivity> {
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public FacebookSignUpActivity_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(FacebookSignUpActivity instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(FacebookSignUpActivity instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    // A direct assignment works because the field is package-private and this class shares the
    // activity's package.
    instance.analyticsHelper = analyticsHelper;
  }
}

/*
 * Fills AuthFacebookConnectActivity's analyticsHelper field from a Dagger provider. Each
 * injectMembers call takes an instance from the provider and assigns it to the package-private
 * field, which must be set before onActivityResult logs the login event.
 */
package com.veltevik.gelato.android.auth.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AuthFacebookConnectActivity_MembersInjector implements MembersInjector<AuthFacebookConnectActivity>
{
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public AuthFacebookConnectActivity_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AuthFacebookConnectActivity> create(
      Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    return new AuthFacebookConnectActivity_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AuthFacebookConnectActivity instance) {
    // A fresh get() on each injection; whether the instance is shared is decided by the provider's
    // binding.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(AuthFacebookConnectActivity instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

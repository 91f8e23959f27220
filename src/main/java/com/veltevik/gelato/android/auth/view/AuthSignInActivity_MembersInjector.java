/*
 * Fills AuthSignInActivity's analyticsHelper field from a Dagger provider. injectMembers takes an
 * instance from the provider on each call and assigns it directly, so the field has to stay
 * package-private and gets set before the activity logs any click.
 */
package com.veltevik.gelato.android.auth.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AuthSignInActivity_MembersInjector implements MembersInjector<AuthSignInActivity>
{
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public AuthSignInActivity_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AuthSignInActivity> create(
      Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    return new AuthSignInActivity_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AuthSignInActivity instance) {
    // Calls get() on each injection; sharing across screens depends on the provider's binding
    // scope.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(AuthSignInActivity instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

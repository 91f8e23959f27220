/*
 * Fills AuthBridgeActivity's analyticsHelper field from a Dagger provider. injectMembers takes an
 * instance from the provider on each call and writes it into the field directly, which is why the
 * field is package-private rather than private.
 */
package com.veltevik.gelato.android.auth.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AuthBridgeActivity_MembersInjector implements MembersInjector<AuthBridgeActivity>
{
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public AuthBridgeActivity_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AuthBridgeActivity> create(
      Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    return new AuthBridgeActivity_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AuthBridgeActivity instance) {
    // Calls get() on every injection; whether the same helper comes back depends on how the
    // provider's binding is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(AuthBridgeActivity instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

/*
 * Dagger members injector for ShareView. Each injectMembers call takes a helper from the provider
 * and hands it to the static injectAnalyticsHelper. That static method only assigns the field, so
 * a caller that already holds a helper can use it directly.
 */
package com.veltevik.gelato.android.widget;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ShareView.firebaseAnalyticsHelper, called from the view's constructors through
 * AppComponent.inject.
 */
public final class ShareView_MembersInjector implements MembersInjector<ShareView> {
  private final Provider<FirebaseAnalyticsHelper> analyticsHelperProvider;

  public ShareView_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(ShareView instance) {
    // get() is called on every injection, so whether views share one helper depends on how the
    // provider's binding is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(ShareView instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.firebaseAnalyticsHelper = analyticsHelper;
  }
}

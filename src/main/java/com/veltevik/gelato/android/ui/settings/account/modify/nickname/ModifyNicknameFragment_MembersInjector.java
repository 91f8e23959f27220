/*
 * Sets ModifyNicknameFragment's analytics field: injectMembers asks analyticsProvider for a value
 * on each call and assigns it through injectAnalytics.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.nickname;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ModifyNicknameFragment_MembersInjector implements MembersInjector<ModifyNicknameFragment> {

    private final Provider<FirebaseAnalyticsHelper> analyticsProvider;

    public ModifyNicknameFragment_MembersInjector(Provider<FirebaseAnalyticsHelper> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(ModifyNicknameFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * Writes the field directly, which works only because analytics is not private in
     * ModifyNicknameFragment.
     */
    public static void injectAnalytics(ModifyNicknameFragment instance, FirebaseAnalyticsHelper analytics) {
        instance.analytics = analytics;
    }

}

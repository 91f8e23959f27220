/*
 * Injects the analytics helper into a portfolio fragment: the static injectAnalyticsHelper writes
 * the package-private field directly, while injectMembers is empty and sets nothing.
 */
package com.veltevik.gelato.android.shop.detail.design.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class ShopPortfolioFragment_MembersInjector implements MembersInjector<ShopPortfolioFragment> {

    @Override
    public void injectMembers(ShopPortfolioFragment instance) {

    }

    public static void injectAnalyticsHelper(ShopPortfolioFragment instance, FirebaseAnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

}

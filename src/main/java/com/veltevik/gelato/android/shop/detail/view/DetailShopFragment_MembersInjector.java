/*
 * Sets the fragment's analytics helper only through the static injectAnalyticsHelper;
 * injectMembers leaves the instance unchanged, so that method must be called separately.
 */
package com.veltevik.gelato.android.shop.detail.view;

import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

public final class DetailShopFragment_MembersInjector implements MembersInjector<DetailShopFragment> {
    @Override
    public void injectMembers(DetailShopFragment instance) {
    }

    public static void injectAnalyticsHelper(DetailShopFragment detailShopFragment, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
        detailShopFragment.analyticsHelper = firebaseAnalyticsHelper;
    }
}

package com.veltevik.gelato.android.ui.design;

import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.MembersInjector;

/**
 * Assigns the two package-visible fields; both must be set before onCreateView hands
 * preferenceManager to the presenter.
 */
public final class DesignFragment_MembersInjector implements MembersInjector<DesignFragment> {
  public static void injectAnalyticsHelper(DesignFragment instance,
      FirebaseAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectPreferenceManager(DesignFragment instance,
      SharedPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}

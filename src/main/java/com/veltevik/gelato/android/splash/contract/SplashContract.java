/*
 * Declares an empty Presenter and a View whose callbacks cover the splash steps it names: GPS and
 * location permission, check-in, network and timeout failures, marketing push answers and an
 * upgrade notice.
 */
package com.veltevik.gelato.android.splash.contract;

import com.veltevik.gelato.android.common.dto.checkin.response.AppCheckInResultUpgradeNotice;
import com.veltevik.gelato.android.common.dto.checkin.response.MobileApp;

public interface SplashContract {

    public interface Presenter {
    }

    public interface View {
        void checkGpsAndProceed();

        void onAuthCancelled();

        void onCheckInFailed();

        void onGpsSettingDenied();

        void onMarketingPushDeclined();

        void onMarketingPushAccepted();

        void onNetworkUnavailable();

        /**
         * granted is a boxed Boolean, so a caller may pass null as well as true or false.
         */
        void onPermissionResult(Boolean granted);

        void requestLocationPermission();

        void showUpgradeNotice(AppCheckInResultUpgradeNotice upgradeNotice, MobileApp mobileApp);

        void startCheckIn();

        void onTimeout();
    }
}

/*
 * Reads and writes location consent flags in the SharedPreferences returned by
 * AuthManager.getPreferences, checks the fine location permission, and passes listener
 * registration on to the LocationUtil singleton. It uses four boolean keys: agree_gps,
 * agree_system_gps and their _in_splash variants. Readers return false when getPreferences returns
 * null, but the setters and hasGpsAgreedSetting call edit or contains on it directly. isGpsReady
 * combines the permission check with the agree_gps flag.
 */
package com.veltevik.gelato.android.common.module.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veltevik.gelato.android.common.module.GelatoAddress;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.utils.LocationUtil;

import timber.log.Timber;

public class GPSUtils {
    public interface OnGpsStatusListener {
        void onGpsEnabled();
        void onGpsDisabled();
    }

    public static void addLocationListener(LocationUtil.LocationUtilListener listener) {
        LocationUtil.getInstance().provideLocation(listener);
    }

    public static boolean isLocationPermissionGranted(Context context) {
        // True only for state 0, meaning ACCESS_FINE_LOCATION is granted; exceptions from the
        // state check are not caught here.
        return getLocationPermissionState(context) == 0;
    }

    public static boolean isGpsAgreedInSplash() {
        if (AuthManager.getPreferences() == null) return false;

        boolean agreedInSplash = AuthManager.getPreferences().getBoolean("agree_gps_in_splash", false);
        boolean systemAgreedInSplash = AuthManager.getPreferences().getBoolean("agree_system_gps_in_splash", false);

        // On API 23 and above only the app flag counts. Below that both flags must be true; for
        // example, an app flag of true with a system flag of false returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return agreedInSplash;
        }

        return agreedInSplash && systemAgreedInSplash;
    }

    public static boolean isSystemGpsAgreed() {
        if (AuthManager.getPreferences() == null) return false;
        return AuthManager.getPreferences().getBoolean("agree_system_gps", false);
    }

    public static GelatoAddress getCurrentAddress() {
        return LocationUtil.getInstance().getAddress();
    }

    public static void addAddressListener(LocationUtil.LocationUtilAddressListener listener) {
        LocationUtil.getInstance().provideAddress(listener);
    }

    public static boolean isGpsAgreed() {
        if (AuthManager.getPreferences() == null) return false;
        return AuthManager.getPreferences().getBoolean("agree_gps", false);
    }

    /**
     * 위치 권한 상태
     *
     * @return 0: 정상 1: 거부 2: 착각 기능 비활성화
     */
    private static int getLocationPermissionState(Context context) {
        if (context == null) return 1; //거부

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is missing, context is cast to Activity, so a non-Activity
            // context throws ClassCastException here.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                return 1; //거부
            } else {
                return 2; //착각 기능 비활성화
            }
        }

        return 0; //정상
    }

    public static void setSystemGpsAgreed(boolean result, Context context) {
        SharedPreferences.Editor editor = AuthManager.getPreferences().edit();
        editor.putBoolean("agree_system_gps", result);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public static void addGpsStatusListener(OnGpsStatusListener gpsStatusListener) {
        Timber.d("failType typeLocation start");
        LocationUtil.getInstance().startLocationRequest(failType -> {
            // Only a failType of -100 reports enabled; every other value reports disabled.
            if (failType == -100) {
                gpsStatusListener.onGpsEnabled();
            } else {
                gpsStatusListener.onGpsDisabled();
            }
        });
    }

    public static boolean isGpsReady(Context context) {
        try {
            // Any exception, including a failed Activity cast, yields false.
            return (getLocationPermissionState(context) == 0 && isGpsAgreed());
        } catch (Exception e) {
        }
        return false;
    }


    public static void setSystemGpsAgreedInSplash(boolean result) {
        SharedPreferences.Editor editor = AuthManager.getPreferences().edit();
        editor.putBoolean("agree_system_gps_in_splash", result);
        editor.commit();
    }

    public static void setGpsAgreed(boolean isEnabled, Context context) {
        SharedPreferences.Editor editor = AuthManager.getPreferences().edit();
        editor.putBoolean("agree_gps", isEnabled);
        editor.commit();
    }

    public static void setGpsAgreedInSplash(boolean result) {
        SharedPreferences.Editor editor = AuthManager.getPreferences().edit();
        editor.putBoolean("agree_gps_in_splash", result);
        editor.commit();
    }

    public static boolean hasGpsAgreedSetting() {
        // contains tells a key that was never set apart from a stored false, which isGpsAgreed
        // reports the same way.
        return AuthManager.getPreferences().contains("agree_gps");
    }
}

// Small replacement for the yayandroid LocationManager library (not served): asks for the location permission, then gets a location from the platform GPS and network providers and reports it to a LocationListener.
package com.yayandroid.locationmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.listener.LocationListener;

public class LocationManager {

    private static final String TAG = "LocationManager";
    private static final int PERMISSION_REQUEST_CODE = 23;
    private static final int FAIL_TIMEOUT = 1;
    private static final int FAIL_PERMISSION_DENIED = 2;
    private static final int FAIL_NO_PROVIDER = 3;
    private static final long ACCEPTABLE_LOCATION_AGE = 5 * 60 * 1000L;
    private static final String[] PROVIDERS = {
            android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER};

    private static boolean logEnabled;

    private final Context context;
    private final Activity activity;
    private final LocationConfiguration configuration;
    private final LocationListener listener;
    private final android.location.LocationManager platformManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int providerIndex;
    private boolean waited;

    private final android.location.LocationListener updateListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handler.removeCallbacks(timeout);
            if (!configuration.keepTracking()) {
                platformManager.removeUpdates(this);
            }
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            listener.onStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            listener.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onProviderDisabled(provider);
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            platformManager.removeUpdates(updateListener);
            requestFromProvider(providerIndex + 1);
        }
    };

    private LocationManager(Builder builder) {
        this.context = builder.context;
        this.activity = builder.activity;
        this.configuration = builder.configuration;
        this.listener = builder.listener;
        this.platformManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void enableLog(boolean enabled) {
        logEnabled = enabled;
    }

    public void get() {
        if (hasPermission()) {
            listener.onPermissionGranted(true);
            start();
        } else if (activity != null && configuration.permissionConfiguration() != null && Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
        } else {
            fail(FAIL_PERMISSION_DENIED);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (hasPermission()) {
            listener.onPermissionGranted(false);
            start();
        } else {
            fail(FAIL_PERMISSION_DENIED);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This replacement starts no screen for a result, so there is nothing to handle here.
    }

    private void start() {
        handler.removeCallbacks(timeout);
        platformManager.removeUpdates(updateListener);
        Location last = lastKnownLocation();
        if (last != null && System.currentTimeMillis() - last.getTime() < ACCEPTABLE_LOCATION_AGE) {
            report(last);
            return;
        }
        waited = false;
        requestFromProvider(0);
    }

    private void requestFromProvider(int index) {
        providerIndex = index;
        // A disabled provider is just skipped here; this stub never asks the user to turn GPS on,
        // which the library can do when its provider configuration carries a GPS message.
        while (providerIndex < PROVIDERS.length
                && !(isPermitted(PROVIDERS[providerIndex]) && platformManager.isProviderEnabled(PROVIDERS[providerIndex]))) {
            providerIndex++;
        }
        if (providerIndex < PROVIDERS.length) {
            String provider = PROVIDERS[providerIndex];
            waited = true;
            log("waiting for " + provider);
            // Updates are asked for with no minimum time or distance, whereas the library takes
            // these intervals from its provider configuration.
            platformManager.requestLocationUpdates(provider, 0L, 0f, updateListener, Looper.getMainLooper());
            handler.postDelayed(timeout, configuration.defaultProviderConfiguration().getWaitPeriod(provider));
            return;
        }
        Location last = lastKnownLocation();
        if (last != null) {
            report(last);
        } else {
            fail(waited ? FAIL_TIMEOUT : FAIL_NO_PROVIDER);
        }
    }

    private Location lastKnownLocation() {
        Location best = null;
        for (String provider : PROVIDERS) {
            if (!isPermitted(provider)) {
                continue;
            }
            Location location = platformManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private boolean isPermitted(String provider) {
        return android.location.LocationManager.NETWORK_PROVIDER.equals(provider)
                ? hasPermission() : isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean hasPermission() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void report(Location location) {
        log("location from " + location.getProvider());
        listener.onLocationChanged(location);
    }

    private void fail(int failType) {
        log("failed with type " + failType);
        listener.onLocationFailed(failType);
    }

    private void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }

    public static class Builder {

        private final Context context;
        private Activity activity;
        private LocationConfiguration configuration;
        private LocationListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder configuration(LocationConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder notify(LocationListener listener) {
            this.listener = listener;
            return this;
        }

        public LocationManager build() {
            return new LocationManager(this);
        }
    }
}

/*
 * Singleton that connects a location library's LocationManager to app callbacks. init builds two
 * managers on the application context. One has 20 s wait periods. The other has 1 s wait periods
 * and is tied to the activity; onActivityResult and onRequestPermissionsResult forward to it. Each
 * request stores one pending listener of its kind. onLocationChanged caches the fix,
 * reverse-geocodes it, then calls and clears every pending listener. onLocationFailed clears only
 * the location and fail listeners. init must run first, or getLocation only logs and
 * startLocationRequest fails with code 3.
 */
package com.veltevik.gelato.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import com.veltevik.gelato.android.common.module.GelatoAddress;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.shop.utils.LocationUtils;
import com.yayandroid.locationmanager.LocationManager;
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration;
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration;
import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.configuration.PermissionConfiguration;
import com.yayandroid.locationmanager.listener.LocationListener;

import java.util.List;

import timber.log.Timber;

public class LocationUtil implements LocationListener {

    /**
     * Created eagerly, so cached location, address and listeners live as long as the process.
     */
    private static final LocationUtil instance = new LocationUtil();

    private Context context;
    private LocationManager locationManager;
    private LocationManager activityLocationManager;

    private LocationUtilListener locationListener = null;
    private LocationUtilAddressListener addressListener = null;
    private LocationAddressListener locationAddressListener = null;
    private FailListener failListener = null;

    /**
     * Once set, getLocation answers from this cache and does not request a new fix.
     */
    private Location location = null;
    private GelatoAddress address = null;

    public static LocationUtil getInstance() {
        return instance;
    }

    /**
     * Requests a fix only when GPSUtils.isGpsAgreed is true. Otherwise nothing is requested, and
     * any pending listener waits for a later result.
     */
    private void startLocationManager() {
        if (null != locationManager) {
            if (GPSUtils.isGpsAgreed()) {
                locationManager.get();
            }
        } else {
            Timber.w("locationManager is null. Make sure you call super.onStartCommand before attempting to getLocation");
        }
    }

    /**
     * Each notify method clears its listener after calling it, so a registered listener fires at
     * most once.
     */
    private void notifyAddressListener() {
        if (addressListener != null) {
            addressListener.onAddress(address);
        }
        addressListener = null;
    }

    private void notifyLocationListener() {
        if (locationListener != null) {
            locationListener.onLocation(location);
        }
        locationListener = null;
    }

    private void notifyLocationAddressListener() {
        if (locationAddressListener != null) {
            locationAddressListener.onLocationAddress(location, address);
        }
        locationAddressListener = null;
    }

    /**
     * The numbers are wait periods in milliseconds for the providers. Pending location, address
     * and combined listeners are dropped; failListener is left as it is.
     */
    public void init(Activity activity) {
        LocationManager.enableLog(true);
        context = activity.getApplicationContext();
        locationManager = new LocationManager.Builder(context)
                .configuration(buildLocationConfiguration(20000))
                .notify(LocationUtil.this)
                .build();

        activityLocationManager = new LocationManager.Builder(context)
                .configuration(buildLocationConfiguration(1000))
                .activity(activity)
                .notify(LocationUtil.this)
                .build();

        locationListener = null;
        addressListener = null;
        locationAddressListener = null;
    }
    
    /**
     * With a cached location the listener is called synchronously. Only one listener is kept, so a
     * second call before a result replaces the first.
     */
    public void getLocation(LocationUtilListener listener) {
        if (null != location) {
            listener.onLocation(location);

            return;
        }

        locationListener = listener;
        startLocationManager();
    }

    /**
     * The address is resolved before any listener is told, so address listeners get the new
     * address. Geocoder lookups block, so this work runs on the callback's thread. A waiting fail
     * listener then gets -100, because a location is now set.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;

        resolveAddress();
        notifyLocationListener();
        notifyAddressListener();
        notifyLocationAddressListener();
        notifyFailure(-100);
    }

    @Override
    public void onProviderDisabled(String s) {
        Timber.d("onProviderDisabled");
    }

    @Override
    public void onProviderEnabled(String s) {
        Timber.d("onProviderEnabled");

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        Timber.d("onStatusChanged");

    }

    /**
     * keepTracking(false) asks for a single fix per get call. The same interval serves as the Play
     * Services wait period and as the default-provider wait periods keyed 2 and 3.
     */
    private LocationConfiguration buildLocationConfiguration(int interval) {
        LocationConfiguration.Builder builder = new LocationConfiguration.Builder()
                .keepTracking(false)
                .askForPermission(new PermissionConfiguration.Builder().build());

        builder.useGooglePlayServices(new GooglePlayServicesConfiguration.Builder()
                .setWaitPeriod(interval)
                .build());

        builder.useDefaultProviders(new DefaultProviderConfiguration.Builder()
                .setWaitPeriod(2, interval)
                .setWaitPeriod(3, interval)
                .build());

        return builder.build();
    }

    private void resolveAddress() {
        if (null != location) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // With no geocoder results, the previous address and location type stay in place.
                if (addresses.size() <= 0) return;

                address =  new GelatoAddress(addresses.get(0));
                // Only an admin area exactly equal to this literal sets SEOUL; any other value,
                // including null, sets NOT_SEOUL.
                if ("서울특별시".equals(address.getAdminArea())) {
                    LocationUtils.setLocationType(LocationUtils.LocationType.SEOUL);
                } else {
                    LocationUtils.setLocationType(LocationUtils.LocationType.NOT_SEOUL);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If a location is cached, the listener gets -100 instead of failCode. It is cleared after one
     * call.
     */
    private void notifyFailure(int failCode) {
        if (failListener == null) return;

        if (location != null) {
            failListener.onFailed(-100);
        } else {
            failListener.onFailed(failCode);
        }

        failListener = null;
    }

    /**
     * The location listener gets the cached location, which is null if no fix was ever received.
     * Address and combined listeners stay pending.
     */
    @Override
    public void onLocationFailed(int typeLocation) {
        Timber.d("typeLocation" + typeLocation);
        notifyLocationListener();
        notifyFailure(typeLocation);
    }

    @Override
    public void onProcessTypeChanged(int processType) {
        Timber.d("onProcessTypeChanged");
    }

    @Override
    public void onPermissionGranted(boolean granted) {
        Timber.d("onPermissionGranted");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (null != activityLocationManager) {
            activityLocationManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (null != activityLocationManager) {
            activityLocationManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Passes the cached value synchronously, null if there is none yet.
     */
    public void provideLocation(LocationUtilListener listener) {
        listener.onLocation(location);
    }

    public void provideAddress(LocationUtilAddressListener listener) {
        listener.onAddress(address);
    }

    /**
     * Fails at once with code 3 when init has not run or GPS use is not agreed. Otherwise it
     * starts both the background manager and the activity-bound one.
     */
    public void startLocationRequest(FailListener listener) {
        if (null == activityLocationManager || !GPSUtils.isGpsAgreed()) {
            listener.onFailed(3);
            return;
        }

        failListener = listener;

        startLocationManager();

        activityLocationManager.get();
    }

    public interface LocationUtilListener {
        void onLocation(Location location);
    }

    public interface LocationUtilAddressListener {
        void onAddress(GelatoAddress address);
    }

    public interface LocationAddressListener {
        void onLocationAddress(Location location, GelatoAddress address);
    }

    public interface FailListener {
        void onFailed(int errorCode);
    }

    /**
     * Returns the last resolved address, or null if none was resolved.
     */
    public GelatoAddress getAddress() {
        return address == null ? null : address;
    }
}

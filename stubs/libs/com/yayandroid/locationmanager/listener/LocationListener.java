// Small replacement for the yayandroid LocationManager library (not served): the callbacks a LocationManager reports to.
package com.yayandroid.locationmanager.listener;

import android.location.Location;
import android.os.Bundle;

public interface LocationListener {

    void onProcessTypeChanged(int processType);

    void onLocationChanged(Location location);

    void onLocationFailed(int type);

    void onPermissionGranted(boolean alreadyHadPermission);

    void onStatusChanged(String provider, int status, Bundle extras);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider);
}

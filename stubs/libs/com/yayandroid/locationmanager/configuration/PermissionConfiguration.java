// Small replacement for the yayandroid LocationManager library (not served): its presence lets the manager ask the Activity for the location permission.
package com.yayandroid.locationmanager.configuration;

public class PermissionConfiguration {

    private PermissionConfiguration() {
    }

    public static class Builder {

        public PermissionConfiguration build() {
            return new PermissionConfiguration();
        }
    }
}

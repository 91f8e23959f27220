// Small replacement for the yayandroid LocationManager library (not served): how long to wait for the GPS and the network provider.
package com.yayandroid.locationmanager.configuration;

import android.location.LocationManager;

public class DefaultProviderConfiguration {

    private static final int GPS = 2;
    private static final int NETWORK = 3;

    private final long gpsWaitPeriod;
    private final long networkWaitPeriod;

    private DefaultProviderConfiguration(Builder builder) {
        this.gpsWaitPeriod = builder.gpsWaitPeriod;
        this.networkWaitPeriod = builder.networkWaitPeriod;
    }

    public long getWaitPeriod(String provider) {
        return LocationManager.GPS_PROVIDER.equals(provider) ? gpsWaitPeriod : networkWaitPeriod;
    }

    public static class Builder {

        private long gpsWaitPeriod = 20000L;
        private long networkWaitPeriod = 20000L;

        public Builder setWaitPeriod(int providerType, long milliseconds) {
            if (providerType == GPS) {
                gpsWaitPeriod = milliseconds;
            } else if (providerType == NETWORK) {
                networkWaitPeriod = milliseconds;
            }
            return this;
        }

        public DefaultProviderConfiguration build() {
            return new DefaultProviderConfiguration(this);
        }
    }
}

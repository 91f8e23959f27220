// Small replacement for the yayandroid LocationManager library (not served): holds the Play Services settings; this replacement only uses the platform providers.
package com.yayandroid.locationmanager.configuration;

public class GooglePlayServicesConfiguration {

    private final long waitPeriod;

    private GooglePlayServicesConfiguration(Builder builder) {
        this.waitPeriod = builder.waitPeriod;
    }

    public static class Builder {

        private long waitPeriod = 20000L;

        public Builder setWaitPeriod(long milliseconds) {
            this.waitPeriod = milliseconds;
            return this;
        }

        public GooglePlayServicesConfiguration build() {
            return new GooglePlayServicesConfiguration(this);
        }
    }
}

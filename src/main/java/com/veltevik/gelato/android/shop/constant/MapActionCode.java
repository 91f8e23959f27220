package com.veltevik.gelato.android.shop.constant;

/**
 * Request codes of the location-settings screens opened from the shop screens.
 */
public class MapActionCode {
    public static final int REQUEST_GPS_SETTING = 5000;
    public static final int REQUEST_LOCATION_SETTINGS = 5001;
}

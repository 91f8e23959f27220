/*
 * Wraps an Android Address and turns each missing text field into an empty string, so callers can
 * join parts without null checks.
 */
package com.veltevik.gelato.android.common.module;

import android.location.Address;

public class GelatoAddress {
    private Address address;

    public GelatoAddress(Address address) {
        this.address = address;
    }

    public String getAdminArea() {
        return address.getAdminArea() == null ? "" : address.getAdminArea();
    }

    public String getCountryName() {
        return address.getCountryName() == null ? "" : address.getCountryName();
    }

    /**
     * Locality and sub-locality each add a trailing space when present and the thoroughfare adds
     * none. An address with only a locality therefore ends in a space, and one with none of the
     * three gives an empty string.
     */
    public String getFullAddress() {
        return (address.getLocality() != null ? address.getLocality() + " " : "")
                + (address.getSubLocality() != null ? address.getSubLocality() + " " : "")
                + (address.getThoroughfare() != null ? address.getThoroughfare() : "");
    }

    public double getLatitude() {
        return address.getLatitude();
    }

    public double getLongitude() {
        return address.getLongitude();
    }

    /**
     * Joins thoroughfare and sub-locality with an underscore, so an address missing both gives
     * just "_".
     */
    public String getAddressKey() {
        return getThoroughfare() + "_" + getSubLocality();
    }

    public String getSubLocality() {
        return address.getSubLocality() == null ? "" : address.getSubLocality();
    }

    public String getThoroughfare() {
        return address.getThoroughfare() == null ? "" : address.getThoroughfare();
    }
}

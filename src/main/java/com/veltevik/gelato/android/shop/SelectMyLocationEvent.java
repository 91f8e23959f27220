package com.veltevik.gelato.android.shop;

/**
 * Bus event asking the shop list to switch to the current location.
 */
public class SelectMyLocationEvent {
}

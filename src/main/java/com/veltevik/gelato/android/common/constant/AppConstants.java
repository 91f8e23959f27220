package com.veltevik.gelato.android.common.constant;

/**
 * App-wide constants shared by the classes that implement it (none are needed yet).
 */
public interface AppConstants {
}

/*
 * Carries a latitude and longitude pair as doubles, both required.
 */
package com.veltevik.gelato.android.data.remote

data class LocationRequest(var latitude: Double, var longitude: Double)

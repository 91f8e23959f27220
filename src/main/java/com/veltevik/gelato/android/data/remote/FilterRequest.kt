/*
 * Holds chosen type, style and color values, each starting empty.
 */
package com.veltevik.gelato.android.data.remote

data class FilterRequest(var type: ArrayList<String> = ArrayList(), var style: ArrayList<String> = ArrayList(), var color: ArrayList<String> = ArrayList())

/*
 * Marker event with no fields; posting it is the whole signal.
 */
package com.veltevik.gelato.android.my.event;

public class SelectMyDesignTabEvent {
}

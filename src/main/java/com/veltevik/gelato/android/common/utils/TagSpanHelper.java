/*
 * Holds the system line separator, read once when the class loads.
 */
package com.veltevik.gelato.android.common.utils;

public class TagSpanHelper {
    public static String lineSeparator = System.getProperty("line.separator");
}

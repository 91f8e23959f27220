package com.veltevik.gelato.android.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the API's format (yyyy-MM-dd'T'HH:mm:ss, device time zone) and for display.
 */
public class DateUtil {
    private static final String API_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * The current time in the API's format.
     */
    public static String now() {
        return new SimpleDateFormat(API_PATTERN, Locale.US).format(new Date());
    }

    /**
     * The current time for display, e.g. "오후 3:05".
     */
    public static String getCurrentTimeText() {
        return new SimpleDateFormat("a h:mm", Locale.KOREA).format(new Date());
    }

    /**
     * An API date as "yyyy.MM.dd"; "" when it is missing or not in the API's format.
     */
    public static String parseLastModifedDate(String date) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(API_PATTERN, Locale.US).parse(date);
            return new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }
}

/*
 * Holds one business-hour entry: start and end times and a type as plain strings, plus a day-off
 * flag, all set at construction and read through getters.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

@Keep
public class ShopBizHour {
    private String endTime;
    private boolean isDayOff;
    private String startTime;
    private String type;

    /**
     * endTime comes before startTime here, so swapped arguments compile without error.
     */
    public ShopBizHour(String endTime, boolean isDayOff, String startTime, String type) {
        this.endTime = endTime;
        this.isDayOff = isDayOff;
        this.startTime = startTime;
        this.type = type;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getType() {
        return this.type;
    }

    public boolean isDayOff() {
        return this.isDayOff;
    }
}

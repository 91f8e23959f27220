/*
 * Holds one Otto Bus for the whole process, created when the class loads.
 */
package com.veltevik.gelato.android.common.module;

import com.squareup.otto.Bus;

public class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }
}

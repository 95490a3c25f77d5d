package com.instacart.library.truetime;

import java.util.Date;

/**
 * Stands in for TrueTime (com.instacart.library.truetime): the device clock corrected by the
 * offset the last time-server exchange measured (TrueTimeRx). Before any measurement, and with
 * no cached one, the offset is 0 and now() is the device clock.
 */
public class TrueTime {

    private static volatile long offsetMillis;

    public static Date now() {
        return new Date(System.currentTimeMillis() + offsetMillis);
    }

    static void setOffset(long millis) {
        offsetMillis = millis;
    }
}

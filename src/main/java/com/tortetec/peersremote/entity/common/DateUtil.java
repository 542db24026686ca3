/*
 * Thin wrappers over Calendar and System time, both in milliseconds since the epoch.
 */
package com.tortetec.peersremote.entity.common;

import java.util.Calendar;

public class DateUtil {

    public static long toMillis(Calendar calendar) {
        return calendar.getTimeInMillis();
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }
}

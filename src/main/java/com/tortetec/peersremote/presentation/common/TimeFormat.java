/*
 * Formats durations as zero-padded clock strings. millis rounds to whole seconds, then gives
 * mm:ss, or hh:mm:ss once there is at least one hour. empty builds a placeholder made of the given
 * number of 00 groups.
 */
package com.tortetec.peersremote.presentation.common;

import java.util.concurrent.TimeUnit;

public class TimeFormat {
    /**
     * empty(3) gives "00:00:00"; a digits value of 1 or less gives "00".
     */
    public static String empty(int digits) {
        String str = "00";
        for (int i = digits; i > 1; --i) {
            str += ":00";
        }
        return str;
    }

    public static String millis(long millis) {
        millis = round(millis);
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millis);
        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(millis) % 60);
        int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
        String label = "";
        if (hours > 0) {
            label += doubleDigit(hours) + ":";
        }
        label += doubleDigit(minutes) + ":";
        label += doubleDigit(seconds);
        return label;
    }

    private static String doubleDigit(int number) {
        // Values of 100 or more keep all their digits, so 100 hours prints as "100".
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    private static long round(long millis) {
        long lastSeconds = millis % 1000;
        // Exactly 500 ms rounds down: 1500 becomes 1000, while 1501 becomes 2000.
        if (lastSeconds > 500) {
            millis = millis + 1000 - lastSeconds;
        } else {
            millis = millis - lastSeconds;
        }
        return millis;
    }
}

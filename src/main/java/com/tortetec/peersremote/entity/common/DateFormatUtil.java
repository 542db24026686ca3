package com.tortetec.peersremote.entity.common;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as the screens show them, in the app's language (Russian).
 */
public class DateFormatUtil {

    private static final Locale LOCALE = new Locale("ru");

    /**
     * "сегодня", "завтра" or "вчера" for the days next to today, else the day and month, e.g.
     * "12 марта" (lower case; callers capitalise where needed). An empty string for null.
     */
    public static String humanizedDay(Calendar date) {
        if (date == null) {
            return "";
        }
        Calendar today = Calendar.getInstance(date.getTimeZone());
        int days = dayIndex(date) - dayIndex(today);
        if (days == 0) {
            return PeersApp.instance().getString(R.string.date_today);
        } else if (days == 1) {
            return PeersApp.instance().getString(R.string.date_tomorrow);
        } else if (days == -1) {
            return PeersApp.instance().getString(R.string.date_yesterday);
        }
        return format("d MMMM", date);
    }

    /**
     * The time of day as "HH:mm", e.g. "07:05".
     */
    public static String justTime(Calendar date) {
        return format("HH:mm", date);
    }

    private static String format(String pattern, Calendar date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, LOCALE);
        format.setTimeZone(date.getTimeZone());
        return format.format(date.getTime());
    }

    // Days since the epoch in the calendar's own zone, so that days compare across month ends.
    private static int dayIndex(Calendar date) {
        long local = date.getTimeInMillis() + date.getTimeZone().getOffset(date.getTimeInMillis());
        return (int) Math.floorDiv(local, 24L * 60 * 60 * 1000);
    }
}

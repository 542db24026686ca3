package com.tortetec.peersremote.entity.films.mapper;

import com.tortetec.peersremote.entity.common.Mapper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the films API's dates: "2017-03-15T18:30:00+03:00" and shorter forms of it down to
 * "2017-03-15". A time without a zone is local time. Null or unreadable text gives null.
 */
public class DateMapper extends Mapper<String, Calendar> {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ssXXX",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
    };

    @Override
    public Calendar map(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(trimmed, position);
            // The whole text must match, so "2017-03-15 12:00" is not read as a bare date.
            if (date != null && position.getIndex() == trimmed.length()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return calendar;
            }
        }
        return null;
    }
}

package com.tortetec.peersremote.entity.media_guide.mapper;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.datasource.mediaguide2.dto.DateTimeDTO;
import com.tortetec.peersremote.entity.common.Mapper;

import java.util.Calendar;
import java.util.SimpleTimeZone;

import javax.inject.Inject;

/**
 * Media guide date: month counts from 1 (1 = January); timezone is the offset from UTC in
 * minutes, and a date without it is in the device's zone. Without year, month or day there is no
 * date (null); a missing hour, minute or second counts as 0.
 */
public class DateMapper extends Mapper<DateTimeDTO, Calendar> {

    @Inject
    public DateMapper() {
    }

    @Override
    @Nullable
    public Calendar map(@Nullable DateTimeDTO item) {
        if (item == null || item.year == null || item.month == null || item.day == null) {
            return null;
        }
        Calendar calendar = item.timezone != null
                ? Calendar.getInstance(new SimpleTimeZone(item.timezone * 60 * 1000, "GMT"))
                : Calendar.getInstance();
        calendar.clear();
        calendar.set(item.year, item.month - 1, item.day,
                notEmpty(item.hour, 0), notEmpty(item.minute, 0), notEmpty(item.second, 0));
        return calendar;
    }
}

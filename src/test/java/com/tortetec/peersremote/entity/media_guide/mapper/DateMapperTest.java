/*
 * Checks the media guide DateMapper, which builds a Calendar from the separate date parts of a
 * DateTimeDTO. Month counts from 1 and timezone is an offset in minutes. A missing day gives null,
 * while a missing hour and timezone fall back to midnight in the default zone.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tortetec.peersremote.datasource.mediaguide2.dto.DateTimeDTO;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class DateMapperTest {

    /**
     * Fills every part except minute, which is fixed at 30, so each test changes only the parts it
     * is about.
     */
    private static DateTimeDTO date(Integer year, Integer month, Integer day, Integer hour, Integer timezone) {
        DateTimeDTO dto = new DateTimeDTO();
        dto.year = year;
        dto.month = month;
        dto.day = day;
        dto.hour = hour;
        dto.minute = 30;
        dto.timezone = timezone;
        return dto;
    }

    @Test
    public void monthCountsFromOneAndTimezoneIsMinutesFromUtc() {
        // 20:30 at +180 minutes is 17:30 UTC on the same day.
        Calendar date = new DateMapper().map(date(2024, 1, 31, 20, 180));

        // The date is read in UTC so the check does not depend on the machine's time zone.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(date.getTimeInMillis());
        assertEquals(Calendar.JANUARY, utc.get(Calendar.MONTH));
        assertEquals(31, utc.get(Calendar.DAY_OF_MONTH));
        assertEquals(17, utc.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, utc.get(Calendar.MINUTE));
        assertEquals(0, utc.get(Calendar.SECOND));
    }

    @Test
    public void partsLeftOut() {
        DateMapper mapper = new DateMapper();
        assertNull(mapper.map((DateTimeDTO) null));
        assertNull(mapper.map(date(2024, 1, null, 20, 0)));

        // No hour and no timezone are given.
        Calendar local = mapper.map(date(2024, 12, 1, null, null));
        assertEquals(TimeZone.getDefault().getRawOffset(), local.getTimeZone().getRawOffset());
        assertEquals(Calendar.DECEMBER, local.get(Calendar.MONTH));
        assertEquals(0, local.get(Calendar.HOUR_OF_DAY));
    }
}

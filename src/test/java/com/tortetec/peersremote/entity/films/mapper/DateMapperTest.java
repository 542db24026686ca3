/*
 * Checks how the films DateMapper turns text into a Calendar: zoned ISO times and plain dates are
 * read, and anything else, null included, gives null.
 */
package com.tortetec.peersremote.entity.films.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.junit.Test;

public class DateMapperTest {

    private final DateMapper mapper = new DateMapper();

    @Test
    public void readsZonedTimesAndBareDatesAndNothingElse() {
        Calendar zoned = mapper.map("2017-03-15T18:30:00+03:00");
        // 18:30 at +03:00 is 15:30 UTC on 15 March 2017, which is 1489591800000 ms since the
        // epoch.
        assertEquals(1489591800000L, zoned.getTimeInMillis());

        Calendar day = mapper.map("2017-03-15");
        assertEquals(2017, day.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, day.get(Calendar.MONTH));
        assertEquals(15, day.get(Calendar.DAY_OF_MONTH));

        assertNull(mapper.map((String) null));
        assertNull(mapper.map("yesterday"));
        assertNull(mapper.map("2017-03-15 18:30"));
    }
}

/*
 * Pins down YouTubeDurationConverter.convert, which turns ISO 8601 durations made of hours,
 * minutes and seconds into clock text. Minutes and seconds take two digits after an hour part,
 * minutes stay unpadded without one, and null, empty or day-based input gives an empty string.
 */
package com.tortetec.peersremote.presentation.screens.youtube.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class YouTubeDurationConverterTest {

    @Test
    public void isoDurationsBecomeClockText() {
        assertEquals("1:05:03", YouTubeDurationConverter.convert("PT1H5M3S"));
        assertEquals("12:30:05", YouTubeDurationConverter.convert("PT12H30M5S"));
        // With no minutes part, PT2H7S still gets a 00 minutes field, giving 2:00:07.
        assertEquals("2:00:07", YouTubeDurationConverter.convert("PT2H7S"));
        assertEquals("4:13", YouTubeDurationConverter.convert("PT4M13S"));
        assertEquals("0:45", YouTubeDurationConverter.convert("PT45S"));
    }

    @Test
    public void missingOrUnknownDurationsBecomeEmpty() {
        assertEquals("", YouTubeDurationConverter.convert(null));
        assertEquals("", YouTubeDurationConverter.convert(""));
        assertEquals("", YouTubeDurationConverter.convert("P1DT2H"));
    }
}

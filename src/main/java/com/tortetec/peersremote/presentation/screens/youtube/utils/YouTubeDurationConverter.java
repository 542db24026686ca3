/*
 * Turns an ISO 8601 style duration such as PT4M13S into clock text like 4:13 by trying a fixed
 * list of SimpleDateFormat patterns in order.
 */
package com.tortetec.peersremote.presentation.screens.youtube.utils;

import java.nio.channels.UnsupportedAddressTypeException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class YouTubeDurationConverter
{
    /**
     * Order matters: parse accepts a matching prefix, so the fullest pattern comes first; if tried
     * later, PT1H5M3S would match 'PT'HH'H'mm'M' and lose its seconds.
     */
    private static final String[] regex =
            {"'PT'HH'H'mm'M'ss'S'",
                    "'PT'HH'H'mm'M'",
                    "'PT'HH'H'ss'S'",
                    "'PT'mm'M'ss'S'",
                    "'PT'HH'H'",
                    "'PT'mm'M'",
                    "'PT'ss'S'"
            };

    private YouTubeDurationConverter()
    {
        // Throws, so no instance can be created.
        throw new UnsupportedAddressTypeException();
    }

    public static String convert(String durationStr)
    {
        if (durationStr != null)
            for (int i = 0; i < regex.length; i++)
            {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat(regex[i]);
                    Date date = format.parse(durationStr);
                    StringBuilder builder = new StringBuilder();
                    // Example: PT1H5M3S gives 1:05:03, with minutes padded only when hours are
                    // shown; PT4M13S fails the first three patterns and gives 4:13.
                    if (date.getHours() > 0)
                    {
                        builder.append(date.getHours()).append(":");
                        builder.append(date.getMinutes() < 10 ? "0" + date.getMinutes() : date.getMinutes());
                    } else
                        builder.append(date.getMinutes());
                    builder.append(":").append(date.getSeconds() < 10 ? "0" + date.getSeconds() : date.getSeconds());
                    return builder.toString();
                }
                catch (ParseException e)
                {
                    // pattern did not match, try the next one
                }
            }
        // Reached for null input or when no pattern matches, for instance a duration with a day
        // part.
        return "";
    }
}

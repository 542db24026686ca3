/*
 * Maps service type strings to ApiType constants, and falls back to UNKNOWN when no string
 * matches.
 */
package com.tortetec.peersremote.entity.registry.data;

import android.text.TextUtils;

import com.annimon.stream.Stream;

public enum ApiType {
    UNKNOWN(""),
    REGISTRY(""),
    FILMS("films"),
    AUTH("auth"),
    IPTV("iptv"),
    MEDIA_GUIDE("tv_guide"),
    CATALOGUE("catalogue"),
    MEDIA_LOCATOR("media_locator");

    public final String type;

    ApiType(String type) {
        this.type = type;
    }

    /**
     * UNKNOWN and REGISTRY share the empty string, so byString("") returns UNKNOWN, the first
     * match in declaration order. A null argument never matches and also yields UNKNOWN.
     */
    public static ApiType byString(String type) {
        return Stream.of(values())
                .filter(it -> TextUtils.equals(it.type, type))
                .findFirst()
                .orElse(UNKNOWN);
    }
}

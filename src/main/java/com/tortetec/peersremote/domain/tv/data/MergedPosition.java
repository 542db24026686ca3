/*
 * Playback position and available length in milliseconds; both are boxed Longs, so either may be
 * null.
 */
package com.tortetec.peersremote.domain.tv.data;

public class MergedPosition {
    public final Long positionMillis;
    public final Long availableMillis;

    public MergedPosition(Long positionMillis, Long availableMillis) {
        this.positionMillis = positionMillis;
        this.availableMillis = availableMillis;
    }
}

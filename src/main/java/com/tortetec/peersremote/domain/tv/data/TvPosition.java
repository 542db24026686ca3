/*
 * Playing and air positions held as primitive longs, so neither can be null.
 */
package com.tortetec.peersremote.domain.tv.data;

public class TvPosition {
    public final long playingPosition;
    public final long airPosition;

    public TvPosition(long playingPosition, long airPosition) {
        this.playingPosition = playingPosition;
        this.airPosition = airPosition;
    }
}

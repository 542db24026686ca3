/*
 * Fixed set of guide entry kinds: CHANNEL, TELECAST and UNKNOWN.
 */
package com.tortetec.peersremote.entity.catalogue.data;

public enum MediaGuideType {
    CHANNEL,
    TELECAST,
    UNKNOWN
}

/*
 * Identifies the active app on the TV: Peers, TV or YouTube.
 */
package com.tortetec.peersremote.domain.tv.data;

public enum AppType {
    PEERS, TV, YOUTUBE
}

package com.tortetec.peersremote.domain.tv;

/**
 * What other screens may do with the bottom panel: ask whether a TV is connected, and bring up the
 * connection when it is not.
 */
public interface BottomViewControl {
    boolean isConnected();

    /**
     * Connects to the chosen TV, or opens the search when none has been chosen.
     */
    void requestConnection();

    /**
     * Opens the panel fully.
     */
    void maximize();
}

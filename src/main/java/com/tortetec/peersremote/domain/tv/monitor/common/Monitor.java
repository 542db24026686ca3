/*
 * Lifecycle contract: start begins monitoring, stop ends it.
 */
package com.tortetec.peersremote.domain.tv.monitor.common;

public interface Monitor {
    void start();
    void stop();
}

package com.tortetec.peersremote.entity.tv.error;

/**
 * The connection to the TV closed, or the TV stopped answering.
 */
public class ConnectionClosedException extends Exception {
}

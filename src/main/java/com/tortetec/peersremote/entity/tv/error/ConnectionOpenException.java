package com.tortetec.peersremote.entity.tv.error;

/**
 * The connection to the TV could not be opened.
 */
public class ConnectionOpenException extends Exception {
}

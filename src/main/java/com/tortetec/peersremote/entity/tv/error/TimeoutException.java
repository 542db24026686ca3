package com.tortetec.peersremote.entity.tv.error;

/**
 * The TV gave no reply to a request in time.
 */
public class TimeoutException extends Exception {
}

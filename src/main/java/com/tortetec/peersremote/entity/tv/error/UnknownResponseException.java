package com.tortetec.peersremote.entity.tv.error;

/**
 * A frame from the TV that could not be read or matched to a request. requestId is the request it
 * answers, or -1 when that is not known.
 */
public class UnknownResponseException extends Exception {
    public final long requestId;

    public UnknownResponseException() {
        this(-1);
    }

    public UnknownResponseException(long requestId) {
        this.requestId = requestId;
    }
}

/*
 * Connect message of type 1, built either with a request id the caller gives or with the next
 * generated one.
 */
package com.tortetec.peersremote.entity.tv.data.message;

/**
 * Connect message
 *
 */
public class Connect extends Message<ConnectPayload> {
    public Connect(long requestId, ConnectPayload payload) {
        super(1, requestId, payload);
    }

    public Connect(ConnectPayload payload) {
        super(1, payload);
    }

    /**
     * Uses an empty payload and a generated request id.
     */
    public Connect() {
        this(new ConnectPayload());
    }
}

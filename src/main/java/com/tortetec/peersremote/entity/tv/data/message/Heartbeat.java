/*
 * Heartbeat message of type 5 with an empty payload, built with either a given or a generated
 * request id.
 */
package com.tortetec.peersremote.entity.tv.data.message;

public class Heartbeat extends Message<HeartbeatPayload> {
    public Heartbeat(long requestId, HeartbeatPayload payload) {
        super(5, requestId, payload);
    }

    public Heartbeat(HeartbeatPayload payload) {
        super(5, payload);
    }

    public Heartbeat() {
        this(new HeartbeatPayload());
    }
}

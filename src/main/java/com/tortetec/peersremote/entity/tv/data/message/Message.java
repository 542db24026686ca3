/*
 * Common envelope for every message: an integer type code, a request id and a typed payload, all
 * fixed at construction. Request ids come from one static counter shared by all subclasses, so
 * generated ids are distinct across message kinds within the process.
 */
package com.tortetec.peersremote.entity.tv.data.message;

import java.util.concurrent.atomic.AtomicLong;

public class Message<PayloadT extends MessagePayload> {
    /**
     * Message id generator
     */
    private static final AtomicLong idGenerator = new AtomicLong(0L);

    public final int type;
    public final long requestId;
    public final PayloadT payload;

    /**
     * Keeps the request id exactly as the caller passes it and does not touch the shared counter.
     */
    public Message(int type, long requestId, PayloadT payload) {
        this.type = type;
        this.requestId = requestId;
        this.payload = payload;
    }

    /**
     * Draws the next id from the shared counter, so each message built this way consumes one id.
     */
    public Message(int type, PayloadT payload) {
        this.type = type;
        this.requestId = generateRequestId();
        this.payload = payload;
    }

    /**
     * getAndIncrement returns the value before adding one, so the first id is 0 and the next ones
     * are 1 and 2. Because it is atomic, concurrent callers never receive the same id.
     */
    public static long generateRequestId() {
        return idGenerator.getAndIncrement();
    }

    @Override
    public String toString() {
        // Prints only the type and the request id, never the payload.
        return "Message(type:" + type + ", requestId:" + requestId + ")";
    }
}

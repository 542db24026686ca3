/*
 * Message of type 4 whose payload names an event and is read back through getPayload.
 */
package com.tortetec.peersremote.entity.tv.data.message;

public class Event<PayloadT extends EventPayload> extends Message<PayloadT> {
    public Event(PayloadT payload) {
        // Uses a fixed request id of 0 instead of drawing one from the shared generator.
        this(0L, payload);
    }

    public Event(long requestId, PayloadT payload) {
        super(4, requestId, payload);
    }

    public PayloadT getPayload() {
        return payload;
    }
}

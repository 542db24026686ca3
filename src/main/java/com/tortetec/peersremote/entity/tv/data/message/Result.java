/*
 * Message of type 3 that reports the outcome for a given request id, with helpers that test the
 * payload's result string.
 */
package com.tortetec.peersremote.entity.tv.data.message;

public class Result<PayloadT extends ResultPayload> extends Message<PayloadT> {
    public Result(long requestId, PayloadT payload) {
        super(3, requestId, payload);
    }

    public PayloadT getPayload() {
        return payload;
    }

    /**
     * Putting the constant first makes a null result read as false, but the payload itself must
     * not be null. Any string other than "completed" or "failed" makes both checks false.
     */
    public boolean isCompleted() {
        return "completed".equals(payload.result);
    }

    public boolean isFailed() {
        return "failed".equals(payload.result);
    }
}

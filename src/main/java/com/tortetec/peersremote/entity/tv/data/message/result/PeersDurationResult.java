/*
 * Answers a request id with a payload holding one long duration value, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class PeersDurationResult extends Result<PeersDurationResult.Payload> {

    /**
     * The duration is copied into the payload unchanged; no unit conversion or range check happens
     * here.
     */
    public PeersDurationResult(long requestId, long duration) {
        super(requestId, new Payload(duration));
    }

    public static class Payload extends ResultPayload {

        public final long duration;

        public Payload(long duration) {
            super("completed");

            this.duration = duration;
        }
    }
}

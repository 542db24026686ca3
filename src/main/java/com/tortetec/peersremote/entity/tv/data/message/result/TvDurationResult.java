/*
 * Answers a request id with a payload holding one long duration value, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class TvDurationResult extends Result<TvDurationResult.Payload> {

    /**
     * The duration is copied into the payload unchanged; no unit conversion or range check happens
     * here.
     */
    public TvDurationResult(long requestId, long duration) {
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

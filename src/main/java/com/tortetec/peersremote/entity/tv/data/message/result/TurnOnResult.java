/*
 * Answers a request id with a payload holding one boolean isTurnedOn flag, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class TurnOnResult extends Result<TurnOnResult.Payload> {

    /**
     * The status is "completed" even when isTurnedOn is false; the flag, not the status, carries
     * the on or off answer.
     */
    public TurnOnResult(long requestId, boolean isTurnedOn) {
        super(requestId, new Payload(isTurnedOn));
    }

    public static class Payload extends ResultPayload {

        public final boolean isTurnedOn;

        public Payload(boolean isTurnedOn) {
            super("completed");

            this.isTurnedOn = isTurnedOn;
        }
    }
}

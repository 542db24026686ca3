/*
 * Answers a request id with a payload holding one long position value, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class PeersPositionResult extends Result<PeersPositionResult.Payload> {

    /**
     * The position is copied into the payload unchanged; nothing here checks its sign or range.
     */
    public PeersPositionResult(long requestId, long position) {
        super(requestId, new Payload(position));
    }

    public static class Payload extends ResultPayload {

        public final long position;

        public Payload(long position) {
            super("completed");

            this.position = position;
        }
    }
}

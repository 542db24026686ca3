/*
 * Answers a request id with a payload holding a single isFavorite boolean, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class PeersFavoriteCheckResult extends Result<PeersFavoriteCheckResult.Payload> {

    /**
     * The outer constructor only wraps the flag in a new Payload, so the result always reports
     * success whatever the flag's value.
     */
    public PeersFavoriteCheckResult(long requestId, boolean isFavorite) {
        super(requestId, new Payload(isFavorite));
    }

    public static class Payload extends ResultPayload {

        public final boolean isFavorite;

        public Payload(boolean isFavorite) {
            super("completed");

            this.isFavorite = isFavorite;
        }
    }
}

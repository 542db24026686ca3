/*
 * Answers a request id with a payload holding two long positions, one for playing and one for air,
 * marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class TvPositionResult extends Result<TvPositionResult.Payload> {

    /**
     * The argument order matters: the first long becomes playingPosition and the second
     * airPosition. Swapping them compiles silently because both are long.
     */
    public TvPositionResult(long requestId, long playingPosition, long airPosition) {
        super(requestId, new Payload(playingPosition, airPosition));
    }

    public static class Payload extends ResultPayload {

        public final long playingPosition;

        public final long airPosition;

        public Payload(long playingPosition, long airPosition) {
            super("completed");

            this.playingPosition = playingPosition;
            this.airPosition = airPosition;
        }
    }
}

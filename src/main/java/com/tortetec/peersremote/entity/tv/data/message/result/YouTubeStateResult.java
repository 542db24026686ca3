/*
 * Answers a request id with a payload holding a state string, marked "completed". Only two
 * predicates are offered, testing for "playing" and "stopped".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class YouTubeStateResult extends Result<YouTubeStateResult.Payload> {

    public YouTubeStateResult(long requestId, String state) {
        super(requestId, new Payload(state));
    }

    public static class Payload extends ResultPayload {

        public final String state;

        public Payload(String state) {
            super("completed");

            this.state = state;
        }

        /**
         * Calling equals on the literal makes a null state return false. Any other value, such as
         * "paused", returns false from both predicates here.
         */
        public boolean isPlaying() {
            return "playing".equals(state);
        }

        public boolean isStopped() {
            return "stopped".equals(state);
        }
    }
}

/*
 * Answers a request id with a payload holding a state string, marked "completed". Four predicates
 * test that string against fixed words. Each predicate calls equals on the literal, so a null
 * state yields false everywhere without throwing.
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class TvStateResult extends Result<TvStateResult.Payload> {

    public TvStateResult(long requestId, String state) {
        super(requestId, new Payload(state));
    }

    public static class Payload extends ResultPayload {

        public final String state;

        public Payload(String state) {
            super("completed");

            this.state = state;
        }

        /**
         * Matching is exact and case-sensitive, so "PAUSED" returns false from isPaused. Any state
         * outside the four words makes all predicates return false.
         */
        public boolean isPlaying() {
            return "playing".equals(state);
        }

        public boolean isLoading() {
            return "loading".equals(state);
        }

        public boolean isPaused() {
            return "paused".equals(state);
        }

        public boolean isStopped() {
            return "stopped".equals(state);
        }
    }
}

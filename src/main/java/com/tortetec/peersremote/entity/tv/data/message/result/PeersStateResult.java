/*
 * Answers a request id with a payload holding a state string, marked "completed". Four predicates
 * compare that string against fixed words. Each predicate calls equals on the literal, so a null
 * state makes every one of them return false instead of throwing.
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class PeersStateResult extends Result<PeersStateResult.Payload> {

    public PeersStateResult(long requestId, String state) {
        super(requestId, new Payload(state));
    }

    public static class Payload extends ResultPayload {

        public final String state;

        public Payload(String state) {
            super("completed");

            this.state = state;
        }

        /**
         * Matching is exact and case-sensitive, so "Playing" or " playing" returns false. An
         * unlisted value such as "buffering" makes all four predicates return false.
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

/*
 * Answers a request id with a payload holding one boolean mute flag, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class MuteResult extends Result<MuteResult.Payload> {

    /**
     * The outer constructor only wraps isMute in a new Payload; callers never build the payload
     * themselves.
     */
    public MuteResult(long requestId, boolean isMute) {
        super(requestId, new Payload(isMute));
    }

    public static class Payload extends ResultPayload {

        public final boolean isMute;

        public Payload(boolean isMute) {
            super("completed");

            this.isMute = isMute;
        }
    }
}

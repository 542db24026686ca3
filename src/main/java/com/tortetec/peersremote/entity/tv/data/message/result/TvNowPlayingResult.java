/*
 * Answers a request id with a payload naming a channel id and a telecast id, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class TvNowPlayingResult extends Result<TvNowPlayingResult.Payload> {

    /**
     * Both ids are boxed Long, so either can be null, for example a channel with no telecast;
     * readers must null-check before unboxing.
     */
    public TvNowPlayingResult(long requestId, Long channelId, Long telecastId) {
        super(requestId, new Payload(channelId, telecastId));
    }

    public static class Payload extends ResultPayload {

        public final Long channelId;

        public final Long telecastId;

        public Payload(Long channelId, Long telecastId) {
            super("completed");

            this.channelId = channelId;
            this.telecastId = telecastId;
        }
    }
}

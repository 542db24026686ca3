package com.tortetec.peersremote.entity.tv.data.message.event;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.EventPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

/**
 * Event reporting a change of what the TV is playing, identified by a channel id and a telecast id
 * held in its Payload, with or without a requestId.
 */
public class TvNowChangedEvent extends Event<TvNowChangedEvent.Payload> {

    /**
     * Both ids are boxed Long values, so either may be null, unlike the primitive ids in the other
     * events. The requestId in the second constructor stays a primitive long.
     */
    public TvNowChangedEvent(Long channelId, Long telecastId) {
        super(new Payload(channelId, telecastId));
    }

    public TvNowChangedEvent(long requestId, Long channelId, Long telecastId) {
        super(requestId, new Payload(channelId, telecastId));
    }

    public static class Payload extends EventPayload {
        public final Long channelId;

        public final Long telecastId;

        public Payload(Long channelId, Long telecastId) {
            // TV_NOW_PLAYING_CHANGED maps back to this class in MessageAction.
            super(MessageAction.TV_NOW_PLAYING_CHANGED);
            this.channelId = channelId;
            this.telecastId = telecastId;
        }
    }
}

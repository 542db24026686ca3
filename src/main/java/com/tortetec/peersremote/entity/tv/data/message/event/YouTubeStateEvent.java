/*
 * Event carrying a new YouTube playback state string in its Payload, built with or without a
 * requestId.
 */
package com.tortetec.peersremote.entity.tv.data.message.event;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.EventPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class YouTubeStateEvent extends Event<YouTubeStateEvent.Payload> {

    public YouTubeStateEvent(String state) {
        super(new Payload(state));
    }

    public YouTubeStateEvent(long requestId, String state) {
        super(requestId, new Payload(state));
    }

    public static class Payload extends EventPayload {
        /**
         * The state is stored as given, with no check against a fixed set of values.
         */
        public final String state;

        public Payload(String state) {
            // The action is YOUTUBE_STATE_CHANGES, with wire name youtube.playback.state.changed.
            super(MessageAction.YOUTUBE_STATE_CHANGES);
            this.state = state;
        }
    }
}

/*
 * Event carrying a new TV playback state string in its Payload, built with or without a requestId.
 */
package com.tortetec.peersremote.entity.tv.data.message.event;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.EventPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvStateEvent extends Event<TvStateEvent.Payload> {

    public TvStateEvent(String state) {
        super(new Payload(state));
    }

    public TvStateEvent(long requestId, String state) {
        super(requestId, new Payload(state));
    }

    public static class Payload extends EventPayload {
        /**
         * The state is stored as given, with no check against a fixed set of values.
         */
        public final String state;

        public Payload(String state) {
            // The action is TV_STATE_CHANGED, with wire name tv.playback.state_changed.
            super(MessageAction.TV_STATE_CHANGED);
            this.state = state;
        }
    }
}

/*
 * Event carrying a new PEERS playback state string in its Payload, built with or without a
 * requestId.
 */
package com.tortetec.peersremote.entity.tv.data.message.event;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.EventPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersStateEvent extends Event<PeersStateEvent.Payload> {

    public PeersStateEvent(String state) {
        super(new Payload(state));
    }

    public PeersStateEvent(long requestId, String state) {
        super(requestId, new Payload(state));
    }

    public static class Payload extends EventPayload {
        /**
         * The state is a free string with no check against a fixed set here.
         */
        public final String state;

        public Payload(String state) {
            // The action is PEERS_STATE_CHANGED, with wire name playback.state_changed.
            super(MessageAction.PEERS_STATE_CHANGED);
            this.state = state;
        }
    }
}

/*
 * Event reporting that the PEERS item now playing has changed, carrying a film id and a file URI
 * in its Payload. The two constructors differ only in whether a requestId goes to Event.
 */
package com.tortetec.peersremote.entity.tv.data.message.event;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.EventPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersNowChangedEvent extends Event<PeersNowChangedEvent.Payload> {

    public PeersNowChangedEvent(long filmId, String fileUri) {
        super(new Payload(filmId, fileUri));
    }

    public PeersNowChangedEvent(long requestId, long filmId, String fileUri) {
        super(requestId, new Payload(filmId, fileUri));
    }

    public static class Payload extends EventPayload {
        public final long filmId;

        public final String fileUri;

        public Payload(long filmId, String fileUri) {
            // PEERS_NOW_PLAYING_CHANGED, with wire name now_playing.changed, maps back to this
            // class.
            super(MessageAction.PEERS_NOW_PLAYING_CHANGED);
            this.filmId = filmId;
            this.fileUri = fileUri;
        }
    }

}

/*
 * Command carrying the PEERS_FAVORITE_ADD action name with a film id and a film update string,
 * both stored as given.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersFavoriteAddCommand extends Command<PeersFavoriteAddCommand.Payload> {
    public PeersFavoriteAddCommand(long filmId, String filmUpdate) {
        super(new Payload(filmId, filmUpdate));
    }

    public static class Payload extends CommandPayload {
        public final long filmId;
        /**
         * Kept as a plain string, which this class neither parses nor checks, so null passes
         * through.
         */
        public final String filmUpdate;

        public Payload(long filmId, String filmUpdate) {
            super(MessageAction.PEERS_FAVORITE_ADD);
            this.filmId = filmId;
            this.filmUpdate = filmUpdate;
        }
    }
}

/*
 * Command carrying the PEERS_FAVORITE_CHECK action name and the film id to look up, under a
 * generated request id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersFavoriteCheckCommand extends Command<PeersFavoriteCheckCommand.Payload> {
    public PeersFavoriteCheckCommand(long filmId) {
        super(new PeersFavoriteCheckCommand.Payload(filmId));
    }

    public static class Payload extends CommandPayload {
        public final long filmId;

        public Payload(long filmId) {
            super(MessageAction.PEERS_FAVORITE_CHECK);
            this.filmId = filmId;
        }
    }
}

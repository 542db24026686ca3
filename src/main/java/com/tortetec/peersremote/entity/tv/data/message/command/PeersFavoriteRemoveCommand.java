/*
 * Command carrying the PEERS_FAVORITE_REMOVE action name and the long id of the film to remove,
 * under a generated request id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersFavoriteRemoveCommand extends Command<PeersFavoriteRemoveCommand.Payload> {
    public PeersFavoriteRemoveCommand(long filmId) {
        super(new Payload(filmId));
    }

    public static class Payload extends CommandPayload {
        public final long filmId;

        public Payload(long filmId) {
            super(MessageAction.PEERS_FAVORITE_REMOVE);
            this.filmId = filmId;
        }
    }
}

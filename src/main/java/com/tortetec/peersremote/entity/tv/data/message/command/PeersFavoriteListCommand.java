/*
 * Command carrying the PEERS_FAVORITE_LIST action name and an int limit. The limit is stored
 * without any check, so zero or negative values pass through unchanged.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersFavoriteListCommand extends Command<PeersFavoriteListCommand.Payload> {
    public PeersFavoriteListCommand(int limit) {
        super(new Payload(limit));
    }

    public static class Payload extends CommandPayload {
        public final int limit;

        public Payload(int limit) {
            super(MessageAction.PEERS_FAVORITE_LIST);
            this.limit = limit;
        }
    }
}

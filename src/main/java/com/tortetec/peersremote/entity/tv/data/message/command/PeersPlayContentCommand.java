/*
 * Command carrying the PEERS_PLAY_CONTENT action name with a film id and a file URI string, under
 * a generated request id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersPlayContentCommand extends Command<PeersPlayContentCommand.Payload> {
    public PeersPlayContentCommand(long filmId, String fileUri) {
        super(new Payload(filmId, fileUri));
    }

    public static class Payload extends CommandPayload {
        public final long filmId;
        /**
         * The URI stays a plain string and is not parsed or validated here.
         */
        public final String fileUri;

        public Payload(long filmId, String fileUri) {
            super(MessageAction.PEERS_PLAY_CONTENT);
            this.filmId = filmId;
            this.fileUri = fileUri;
        }
    }
}

/*
 * Builds a seek command: the constructor wraps the requested position in a Payload tagged with the
 * PEERS_SEEK action and hands it to the Command superclass.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersSeekCommand extends Command<PeersSeekCommand.Payload> {
    public PeersSeekCommand(long position) {
        super(new Payload(position));
    }

    public static class Payload extends CommandPayload {
        /**
         * Set once in the constructor and never validated, so zero or negative values pass through
         * unchanged.
         */
        public final long position;

        public Payload(long position) {
            super(MessageAction.PEERS_SEEK);

            this.position = position;
        }
    }
}

/*
 * Builds a subtitle-set command: the constructor wraps the subtitle id in a nested Payload tagged
 * PEERS_SUBTITLE_SET and passes it up to Command.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersSubtitleSetCommand extends Command<CommandPayload> {
    public PeersSubtitleSetCommand(int subtitleId) {
        super(new Payload(subtitleId));
    }

    public static class Payload extends CommandPayload {
        /**
         * Stored exactly as given; the code sets no range on it, so zero or negative ids are
         * accepted.
         */
        public final int subtitleId;

        public Payload(int subtitleId) {
            super(MessageAction.PEERS_SUBTITLE_SET);

            this.subtitleId = subtitleId;
        }
    }
}

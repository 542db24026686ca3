/*
 * Builds a subtitle-get request with no arguments: only a CommandPayload tagged PEERS_SUBTITLE_GET
 * is passed to the Command superclass.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersSubtitleGetCommand extends Command<CommandPayload> {
    public PeersSubtitleGetCommand() {
        super(new CommandPayload(MessageAction.PEERS_SUBTITLE_GET));
    }
}

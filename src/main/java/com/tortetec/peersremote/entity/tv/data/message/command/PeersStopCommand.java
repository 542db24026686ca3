/*
 * Builds a stop command whose payload is a plain CommandPayload tagged PEERS_STOP, carrying no
 * fields beyond the action itself.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersStopCommand extends Command<CommandPayload> {
    public PeersStopCommand() {
        super(new CommandPayload(MessageAction.PEERS_STOP));
    }
}

/*
 * Command without arguments carrying the PEERS_GET_POSITION action name under a generated request
 * id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersGetPositionCommand extends Command<CommandPayload> {
    public PeersGetPositionCommand() {
        super(new CommandPayload(MessageAction.PEERS_GET_POSITION));
    }
}

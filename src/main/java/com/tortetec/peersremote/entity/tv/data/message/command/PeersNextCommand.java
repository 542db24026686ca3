/*
 * Command without arguments carrying the PEERS_NEXT action name under a generated request id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersNextCommand extends Command<CommandPayload> {
    public PeersNextCommand() {
        super(new CommandPayload(MessageAction.PEERS_NEXT));
    }
}

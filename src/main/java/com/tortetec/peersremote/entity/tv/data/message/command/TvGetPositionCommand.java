/*
 * Builds an argument-free position request; the only data sent is a CommandPayload tagged
 * TV_GET_POSITION, handed to the Command superclass.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvGetPositionCommand extends Command<CommandPayload> {
    public TvGetPositionCommand() {
        super(new CommandPayload(MessageAction.TV_GET_POSITION));
    }
}

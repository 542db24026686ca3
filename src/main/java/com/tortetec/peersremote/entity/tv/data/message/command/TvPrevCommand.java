/*
 * Builds a previous command with no arguments; its payload is a bare CommandPayload tagged
 * TV_PREV, handed to Command.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvPrevCommand extends Command<CommandPayload> {
    public TvPrevCommand() {
        super(new CommandPayload(MessageAction.TV_PREV));
    }
}

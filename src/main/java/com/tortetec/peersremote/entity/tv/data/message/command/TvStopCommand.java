/*
 * Builds a stop command with no arguments, sending only a CommandPayload tagged TV_STOP to the
 * Command superclass.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvStopCommand extends Command<CommandPayload> {
    public TvStopCommand() {
        super(new CommandPayload(MessageAction.TV_STOP));
    }
}

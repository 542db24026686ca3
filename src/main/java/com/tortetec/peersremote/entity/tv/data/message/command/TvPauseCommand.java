/*
 * Builds a pause command with no arguments, sending only a CommandPayload tagged TV_PAUSE to the
 * Command superclass.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvPauseCommand extends Command<CommandPayload> {
    public TvPauseCommand() {
        super(new CommandPayload(MessageAction.TV_PAUSE));
    }
}

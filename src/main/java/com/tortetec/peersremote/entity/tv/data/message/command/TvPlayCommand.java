/*
 * Builds a play command with no arguments; the payload carries nothing but the TV_PLAY action.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvPlayCommand extends Command<CommandPayload> {
    public TvPlayCommand() {
        super(new CommandPayload(MessageAction.TV_PLAY));
    }
}

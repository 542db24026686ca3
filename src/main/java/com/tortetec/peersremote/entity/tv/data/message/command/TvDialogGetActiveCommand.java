/*
 * Builds an argument-free request tagged TV_DIALOG_GET_ACTIVE; its payload is a bare
 * CommandPayload with only the action set.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvDialogGetActiveCommand extends Command<CommandPayload> {
    public TvDialogGetActiveCommand() {
        super(new CommandPayload(MessageAction.TV_DIALOG_GET_ACTIVE));
    }
}

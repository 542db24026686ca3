/*
 * Builds a dialog-select command: the constructor packs the dialog id and the chosen option index
 * into one Payload tagged TV_DIALOG_SELECT and passes it to Command.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvDialogSelectCommand extends Command<TvDialogSelectCommand.Payload> {
    public TvDialogSelectCommand(long dialogId, int optionIndex) {
        super(new Payload(dialogId, optionIndex));
    }

    public static class Payload extends CommandPayload {
        public final long dialogId;
        /**
         * Stored with no bounds check against any option count, so negative or too-large indexes
         * pass through unchanged.
         */
        public final int optionIndex;

        public Payload(long dialogId, int optionIndex) {
            super(MessageAction.TV_DIALOG_SELECT);

            this.dialogId = dialogId;
            this.optionIndex = optionIndex;
        }
    }
}

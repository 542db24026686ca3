/*
 * Builds a dialog-cancel command carrying the id of the dialog to cancel, in a Payload tagged
 * TV_DIALOG_CANCEL that the constructor passes to Command.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvDialogCancelCommand extends Command<TvDialogCancelCommand.Payload> {
    public TvDialogCancelCommand(long dialogId) {
        super(new Payload(dialogId));
    }

    public static class Payload extends CommandPayload {
        /**
         * Final and unchecked, so the payload holds exactly the id the caller supplied.
         */
        public final long dialogId;

        public Payload(long dialogId) {
            super(MessageAction.TV_DIALOG_CANCEL);

            this.dialogId = dialogId;
        }
    }
}

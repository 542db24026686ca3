/*
 * Command carrying the PEERS_DIALOG_CANCEL action name and the id of the dialog to cancel, under a
 * generated request id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersDialogCancelCommand extends Command<PeersDialogCancelCommand.Payload> {
    public PeersDialogCancelCommand(long dialogId) {
        super(new Payload(dialogId));
    }

    public static class Payload extends CommandPayload {
        /**
         * A long, the same type as TvDialog's id.
         */
        public final long dialogId;

        public Payload(long dialogId) {
            super(MessageAction.PEERS_DIALOG_CANCEL);
            this.dialogId = dialogId;
        }
    }
}

/*
 * Command carrying the PEERS_DIALOG_SELECT action name, a dialog id and the index of the chosen
 * option, under a generated request id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersDialogSelectCommand extends Command<PeersDialogSelectCommand.Payload> {
    public PeersDialogSelectCommand(long dialogId, int optionIndex) {
        super(new Payload(dialogId, optionIndex));
    }

    public static class Payload extends CommandPayload {
        public final long dialogId;
        /**
         * Stored as given, with no range check against any list of options.
         */
        public final int optionIndex;

        public Payload(long dialogId, int optionIndex) {
            super(MessageAction.PEERS_DIALOG_SELECT);
            this.dialogId = dialogId;
            this.optionIndex = optionIndex;
        }
    }
}

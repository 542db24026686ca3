/*
 * Command carrying the HELLO action name together with the client name the caller passes, under a
 * generated request id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class HelloCommand extends Command<HelloCommand.Payload> {
    public HelloCommand(String clientName) {
        super(new Payload(clientName));
    }

    public static class Payload extends CommandPayload {
        public final String clientName;

        /**
         * The name is stored as given, and a null name is not rejected.
         */
        public Payload(String clientName) {
            super(MessageAction.HELLO);
            this.clientName = clientName;
        }
    }
}

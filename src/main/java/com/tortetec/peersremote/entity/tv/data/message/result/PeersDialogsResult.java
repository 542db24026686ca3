/*
 * Answers a request id with a payload listing the active dialogs, marked "completed". Each Dialog
 * holds an id, a title, a body text, a list of option labels and a cancelable flag. All of these
 * are public final fields set once in the constructors.
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

import java.io.Serializable;
import java.util.List;

public class PeersDialogsResult extends Result<PeersDialogsResult.Payload> {

    public PeersDialogsResult(long requestId, List<Dialog> activeDialogs) {
        super(requestId, new Payload(activeDialogs));
    }

    public static class Payload extends ResultPayload {

        public final List<Dialog> activeDialogs;

        public Payload(List<Dialog> activeDialogs) {
            super("completed");

            this.activeDialogs = activeDialogs;
        }
    }

    /**
     * Holds the fields of one dialog. It implements Serializable, so its field types (long,
     * String, List of String, boolean) matter if instances are serialized: the options list is
     * included with them.
     */
    public static class Dialog implements Serializable {

        public final long dialogId;

        public final String title;

        public final String text;

        public final List<String> options;

        public final boolean cancelable;

        /**
         * Stores every argument unchanged. An empty options list is accepted, as is null for any
         * reference argument.
         */
        public Dialog(long dialogId, String title, String text, List<String> options, boolean cancelable) {
            this.dialogId = dialogId;
            this.title = title;
            this.text = text;
            this.options = options;
            this.cancelable = cancelable;
        }
    }

}

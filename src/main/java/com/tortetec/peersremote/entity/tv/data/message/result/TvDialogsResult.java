/*
 * Answers a request id with a payload listing the active dialogs, marked "completed". This Dialog
 * type is nested separately here, with the same fields as the one in PeersDialogsResult. The two
 * types are therefore distinct and cannot be assigned to each other.
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

import java.io.Serializable;
import java.util.List;

public class TvDialogsResult extends Result<TvDialogsResult.Payload> {

    public TvDialogsResult(long requestId, List<Dialog> activeDialogs) {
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
     * Holds one dialog's id, title, text, option labels and cancelable flag. It implements
     * Serializable, so its options list is included when instances are serialized.
     */
    public static class Dialog implements Serializable {

        public final long dialogId;

        public final String title;

        public final String text;

        public final List<String> options;

        public final boolean cancelable;

        /**
         * Stores every argument unchanged, with no check on empty or null options, title or text.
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

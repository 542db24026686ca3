/*
 * Event reporting that the TV dialog with the given id was hidden; both constructors wrap the id
 * in a Payload, and one also passes a requestId.
 */
package com.tortetec.peersremote.entity.tv.data.message.event;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.EventPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvDialogHiddenEvent extends Event<TvDialogHiddenEvent.Payload> {

    public TvDialogHiddenEvent(long dialogId) {
        super(new Payload(dialogId));
    }

    public TvDialogHiddenEvent(long requestId, long dialogId) {
        super(requestId, new Payload(dialogId));
    }

    public static class Payload extends EventPayload {
        public final long dialogId;

        public Payload(long dialogId) {
            // TV_DIALOG_HIDDEN is the constant whose messageClass in MessageAction is this class.
            super(MessageAction.TV_DIALOG_HIDDEN);
            this.dialogId = dialogId;
        }
    }
}

/*
 * Event reporting that the PEERS dialog with the given id was hidden; both constructors wrap the
 * id in a Payload for Event, and one also passes a requestId.
 */
package com.tortetec.peersremote.entity.tv.data.message.event;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.EventPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class PeersDialogHiddenEvent extends Event<PeersDialogHiddenEvent.Payload> {

    public PeersDialogHiddenEvent(long dialogId) {
        super(new Payload(dialogId));
    }

    public PeersDialogHiddenEvent(long requestId, long dialogId) {
        super(requestId, new Payload(dialogId));
    }

    public static class Payload extends EventPayload {
        public final long dialogId;

        public Payload(long dialogId) {
            // PEERS_DIALOG_HIDDEN is the constant whose messageClass in MessageAction is this
            // event class.
            super(MessageAction.PEERS_DIALOG_HIDDEN);
            this.dialogId = dialogId;
        }
    }
}

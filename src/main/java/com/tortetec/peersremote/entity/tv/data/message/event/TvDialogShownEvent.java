/*
 * Event describing a TV dialog that was shown, with its id, title, text, options and whether it
 * can be cancelled. Both constructors pack these into a Payload for Event, and the second also
 * passes a requestId.
 */
package com.tortetec.peersremote.entity.tv.data.message.event;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.EventPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

import java.util.List;

public class TvDialogShownEvent extends Event<TvDialogShownEvent.Payload> {

    public TvDialogShownEvent(long dialogId, String title, String text, List<String> options, boolean cancelable) {
        super(new Payload(dialogId, title, text, options, cancelable));
    }

    public TvDialogShownEvent(long requestId, long dialogId, String title, String text, List<String> options, boolean cancelable) {
        super(requestId, new Payload(dialogId, title, text, options, cancelable));
    }

    public static class Payload extends EventPayload {
        public final long dialogId;

        public final String title;

        public final String text;

        /**
         * The caller's list is stored by reference, so later changes to that list show through
         * this field.
         */
        public final List<String> options;

        public final boolean cancelable;

        public Payload(long dialogId, String title, String text, List<String> options, boolean cancelable) {
            // TV_DIALOG_SHOWN, with wire name tv.dialog.shown, maps back to this class in
            // MessageAction.
            super(MessageAction.TV_DIALOG_SHOWN);
            this.dialogId = dialogId;
            this.title = title;
            this.text = text;
            this.options = options;
            this.cancelable = cancelable;
        }
    }
}

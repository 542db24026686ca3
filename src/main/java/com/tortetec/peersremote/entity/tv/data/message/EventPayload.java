/*
 * Event payload base that keeps only the name string taken from the given action.
 */
package com.tortetec.peersremote.entity.tv.data.message;

import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class EventPayload extends MessagePayload {
    public final String event;

    public EventPayload(MessageAction action) {
        this.event = action.name;
    }
}

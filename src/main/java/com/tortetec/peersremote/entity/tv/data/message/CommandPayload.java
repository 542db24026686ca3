/*
 * Command payload base that keeps only the action's name string, not the action constant itself.
 */
package com.tortetec.peersremote.entity.tv.data.message;

import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class CommandPayload extends MessagePayload {
    public final String action;

    public CommandPayload(MessageAction type) {
        // A null action throws here, so every command payload needs a non-null action.
        this.action = type.name;
    }
}

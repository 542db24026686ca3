/*
 * Builds an argument-free state request whose payload is a bare CommandPayload tagged
 * YOUTUBE_STATE, passed to the Command superclass.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class YouTubeGetStateCommand extends Command<CommandPayload> {
    public YouTubeGetStateCommand() {
        super(new CommandPayload(MessageAction.YOUTUBE_STATE));
    }
}

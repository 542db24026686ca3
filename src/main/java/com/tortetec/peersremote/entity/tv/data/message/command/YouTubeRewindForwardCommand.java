/*
 * Builds a forward-rewind command that carries no step size or amount; the payload is only a
 * CommandPayload tagged YOUTUBE_REWIND_FORWARD.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class YouTubeRewindForwardCommand extends Command<CommandPayload> {
    public YouTubeRewindForwardCommand() {
        super(new CommandPayload(MessageAction.YOUTUBE_REWIND_FORWARD));
    }
}

/*
 * Builds a stop command with no arguments, sending only a CommandPayload tagged YOUTUBE_STOP to
 * the Command superclass.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class YouTubeStopCommand extends Command {
    public YouTubeStopCommand() {
        super(new CommandPayload(MessageAction.YOUTUBE_STOP));
    }
}

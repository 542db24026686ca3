/*
 * Builds a play-pause command with no arguments; the payload is a bare CommandPayload tagged
 * YOUTUBE_PLAY_PAUSE, handed to Command.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class YouTubePlayPauseCommand extends Command<CommandPayload> {
    public YouTubePlayPauseCommand() {
        super(new CommandPayload(MessageAction.YOUTUBE_PLAY_PAUSE));
    }
}

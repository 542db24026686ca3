/*
 * Builds a command to play a video: the constructor wraps the video id string in a Payload tagged
 * YOUTUBE_PLAY_CONTENT and passes it to Command.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class YouTubePlayContentCommand extends Command<YouTubePlayContentCommand.Payload> {
    public YouTubePlayContentCommand(String videoId) {
        super(new Payload(videoId));
    }

    public static class Payload extends CommandPayload {
        /**
         * Stored as given, with no null or empty check, so whatever string the caller passes is
         * sent.
         */
        public final String videoId;

        public Payload(String videoId) {
            super(MessageAction.YOUTUBE_PLAY_CONTENT);

            this.videoId = videoId;
        }
    }
}

/*
 * Builds a play-content command: the constructor wraps a channel id and a telecast id in a Payload
 * tagged TV_PLAY_CONTENT and passes it to Command.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvPlayContentCommand extends Command<TvPlayContentCommand.Payload> {
    public TvPlayContentCommand(Long channelId, Long telecastId) {
        super(new Payload(channelId, telecastId));
    }

    public static class Payload extends CommandPayload {
        /**
         * Both ids are boxed Long rather than long, so either may be null; the constructor stores
         * them without any check.
         */
        public final Long channelId;
        public final Long telecastId;

        public Payload(Long channelId, Long telecastId) {
            super(MessageAction.TV_PLAY_CONTENT);

            this.channelId = channelId;
            this.telecastId = telecastId;
        }
    }
}

/*
 * Builds an argument-free now-playing request whose payload is a bare CommandPayload tagged
 * TV_GET_NOW_PLAYING and nothing else.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class TvGetNowPlayingCommand extends Command<CommandPayload> {
    public TvGetNowPlayingCommand() {
        super(new CommandPayload(MessageAction.TV_GET_NOW_PLAYING));
    }
}

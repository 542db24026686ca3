/*
 * Scores how well a channel matches a spoken watch-channel command by comparing the lowercased
 * channel title with the lowercased query after special-case rewriting; ChannelSelector ranks and
 * filters channels with this score.
 */
package com.tortetec.peersremote.domain.speech.command.watch_channel;

import com.tortetec.peersremote.domain.speech.recognition.lexis.StringSimilarity;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchChannelCommand;
import com.tortetec.peersremote.entity.media_guide.data.Channel;

class ChannelRelevance {

    public float relevance(Channel channel, WatchChannelCommand command) {
        return titleRelevance(channel, command);
    }

    private float titleRelevance(Channel channel, WatchChannelCommand command) {
        String commandQuery = command.query();
        // Rewriting runs before lowercasing, and ChannelSpecialCases matches case-insensitively
        // anyway.
        commandQuery = ChannelSpecialCases.replace(commandQuery).toLowerCase();
        String channelTitle = channel.title().toLowerCase();
        return StringSimilarity.calculate(channelTitle, commandQuery);
    }

}

/*
 * Narrows a list of candidate channels for a watch-channel command. Candidates are first sorted by
 * ChannelRelevance score, highest first. Channels whose title equals the rewritten query win
 * outright; otherwise the single top channel is kept when any score exceeds 0.5; otherwise the
 * whole sorted list is returned.
 */
package com.tortetec.peersremote.domain.speech.command.watch_channel;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchChannelCommand;
import com.tortetec.peersremote.entity.media_guide.data.Channel;

import java.util.Collections;
import java.util.List;

class ChannelSelector {

    private final ChannelRelevance channelRelevance;

    public ChannelSelector(ChannelRelevance channelRelevance) {
        this.channelRelevance = channelRelevance;
    }

    public List<Channel> selectChannel(List<Channel> channels, WatchChannelCommand command) {
        // Lists of zero or one channel are returned as given, without scoring or sorting.
        if (channels.size() > 1) {
            List<Channel> relevantChannel =
                    Stream.of(channels)
                            .sortBy(channel -> -channelRelevance.relevance(channel, command))
                            .collect(Collectors.toList());

            List<Channel> exactTitleChannels = exactTitleChannels(relevantChannel, command);
            // Several channels can share an exact title, and all of them are kept.
            if (exactTitleChannels.size() >= 1) {
                channels = exactTitleChannels;
            } else if (isRelevant(relevantChannel, command)) {
                // Because the list is sorted descending, the first channel holds the highest
                // score. Example: scores 0.7 and 0.3 keep only the first, while 0.4 and 0.2 fall
                // through and return both.
                final Channel channel = relevantChannel.get(0);
                channels = Collections.singletonList(channel);
            } else {
                channels = relevantChannel;
            }
        }
        return channels;
    }

    private List<Channel> exactTitleChannels(List<Channel> channels, WatchChannelCommand command) {
        return Stream.of(channels)
                .filter(channel -> {
                    String channelTitle = channel.title().toLowerCase();
                    String query = ChannelSpecialCases.replace(command.query()).toLowerCase();
                    return TextUtils.equals(query, channelTitle);
                })
                .collect(Collectors.toList());
    }

    private boolean isRelevant(List<Channel> channels, WatchChannelCommand command) {
        return Stream.of(channels)
                .map(channel -> channelRelevance.relevance(channel, command))
                .anyMatch(r -> r > 0.5F);
    }
}

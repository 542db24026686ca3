/*
 * Turns a TV search hit into FoundTvContent for either a channel or a telecast. A channel hit uses
 * the channel's own logo and title, with an empty subtitle and no subtitle logo or date. A
 * telecast hit takes its image and begin date and borrows its channel's title and logo for the
 * subtitle line. A null item, or one that is neither kind, maps to null.
 */
package com.tortetec.peersremote.presentation.mapper;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tortetec.peersremote.domain.peers_tv.data.TvSearchItem;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.presentation.data.FoundTvContent;
import com.tortetec.peersremote.presentation.data.ImmutableFoundTvContent;

public class FoundTvContentMapper extends Mapper<TvSearchItem, FoundTvContent> {

    @Override
    public FoundTvContent map(TvSearchItem item) {
        // Stays null unless one of the two branches below builds a value, which is how
        // unrecognised items end up as null.
        ImmutableFoundTvContent content = null;
        if(item != null) {
            // Channel is tested first, so an item flagged as both is mapped as a channel.
            if (item.isChannel()) {
                Channel channel = item.channel();
                content = ImmutableFoundTvContent.builder()
                        .id(channel.id())
                        .category(FoundTvContent.Category.CHANNEL)
                        .imageUrl(channel.logoUrl())
                        .title(channel.title())
                        .subtitle("")
                        .subtitleLogoUrl(null)
                        .date(null)
                        .build();
            } else if (item.isTelecast()) {
                Telecast telecast = item.telecast();
                content = ImmutableFoundTvContent.builder()
                        .id(telecast.id())
                        .category(FoundTvContent.Category.TELECAST)
                        .imageUrl(telecast.defaultImageUrl())
                        .title(telecast.title())
                        .subtitle(channelTitle(telecast))
                        .subtitleLogoUrl(channelLogoUrl(telecast))
                        .date(telecast.beginDate())
                        .build();
            }
        }
        return content;
    }

    /**
     * Falls back to an empty string when the telecast has no channel or the channel title is
     * empty, so the subtitle is never null.
     */
    private String channelTitle(Telecast telecast) {
        Channel channel = telecast.channel();
        return (channel != null && !TextUtils.isEmpty(channel.title())
                ? channel.title()
                : "");
    }

    @Nullable
    private String channelLogoUrl(Telecast telecast) {
        Channel channel = telecast.channel();
        // Unlike channelTitle, the fallback here is null, matching the nullable subtitle logo.
        return (channel != null && !TextUtils.isEmpty(channel.logoUrl())
                ? channel.logoUrl()
                : null);
    }

}

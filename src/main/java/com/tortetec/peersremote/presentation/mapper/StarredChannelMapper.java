/*
 * Maps a ChannelFavorite to a StarredItem with the channel id as a string, its title, its logo as
 * the icon and the favourite flag.
 */
package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.synthetic.ChannelFavorite;
import com.tortetec.peersremote.presentation.data.ImmutableStarredItem;
import com.tortetec.peersremote.presentation.data.StarredItem;

public class StarredChannelMapper extends Mapper<ChannelFavorite, StarredItem> {

    @Override
    public StarredItem map(ChannelFavorite item) {

        String id = String.valueOf(item.channel().id());
        // A channel with no current telecast gets an empty subtitle; channel() itself must not be
        // null, since it is dereferenced throughout.
        String subtitle = (item.channel().currentTelecast() == null
                ? ""
                : item.channel().currentTelecast().title());

        return ImmutableStarredItem.builder()
                .id(id)
                .title(item.channel().title())
                .subtitle(subtitle)
                .iconUrl(item.channel().logoUrl())
                .isStarred(item.isFavorite())
                .build();
    }

}

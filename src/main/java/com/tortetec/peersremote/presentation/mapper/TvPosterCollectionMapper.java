/*
 * Converts a TelecastCollection into a TvPosterCollection that holds its title and the TvPosters
 * that TvPosterMapper builds from its telecasts.
 */
package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.domain.peers_tv.data.TelecastCollection;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.presentation.data.ImmutableTvPosterCollection;
import com.tortetec.peersremote.presentation.data.TvPoster;
import com.tortetec.peersremote.presentation.data.TvPosterCollection;

import java.util.List;

public class TvPosterCollectionMapper extends Mapper<TelecastCollection, TvPosterCollection> {

    /**
     * Shared by all items this mapper converts; it builds each TvPoster from a single Telecast.
     */
    private final TvPosterMapper posterMapper = new TvPosterMapper();

    @Override
    public TvPosterCollection map(TelecastCollection item) {
        String title = notEmpty(item.title, "");
        List<TvPoster> posters = posterMapper.map(notEmptyList(item.telecasts));

        return ImmutableTvPosterCollection.of(title, posters);
    }
}

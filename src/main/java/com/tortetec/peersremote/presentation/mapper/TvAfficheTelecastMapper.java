/*
 * Turns the TV affiche screen's TelecastData into an immutable TvAffiche with title, poster URL,
 * start and end times, description and related poster collections; the collections are converted
 * by TvPosterCollectionMapper. A null input gives a placeholder with a localized title and no
 * poster or times.
 */
package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.data.TelecastCollection;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.presentation.data.ImmutableTvAffiche;
import com.tortetec.peersremote.presentation.data.TvAffiche;
import com.tortetec.peersremote.presentation.data.TvPosterCollection;
import com.tortetec.peersremote.presentation.screens.tv_affiche.data.TelecastData;

import java.util.Calendar;
import java.util.List;

/**
 * Maps {@link TelecastData} to {@link TvAffiche}
 */
public class TvAfficheTelecastMapper extends Mapper<TelecastData, TvAffiche> {

    /**
     * Reused for every call; it holds only a TvPosterMapper, so sharing it carries no state from
     * one call to the next.
     */
    private TvPosterCollectionMapper collectionMapper = new TvPosterCollectionMapper();

    @Override
    public TvAffiche map(TelecastData data) {
        return data != null ? mapped(data) : emptyTvAffiche();
    }

    private TvAffiche mapped(TelecastData data) {
        final Telecast telecast = data.telecast;
        final List<TelecastCollection> relatedCollections = data.relatedCollections;

        final List<TvPosterCollection> relatedPosterCollections = collectionMapper.map(notEmptyList(relatedCollections));

        final Calendar beginDate = copy(telecast.beginDate());
        // The end time starts as a second copy of the begin time, so adding the duration moves
        // neither beginDate nor the telecast's own Calendar; e.g. a begin of 20:00 with
        // durationMillis 5400000 gives an end of 21:30.
        final Calendar endDate = copy(telecast.beginDate());
        endDate.add(Calendar.MILLISECOND, (int) telecast.durationMillis());

        return ImmutableTvAffiche.builder()
                .title(notEmpty(telecast.title(), ""))
                .posterUrl(telecast.defaultImageUrl())
                .beginTime(beginDate)
                .endTime(endDate)
                .description(telecast.description())
                .relatedContent(relatedPosterCollections)
                .build();
    }

    /**
     * Copies the instant and time zone into a fresh Calendar, so later add calls on the result
     * leave the source untouched.
     */
    private static Calendar copy(Calendar calendar) {
        Calendar newInstance = Calendar.getInstance(calendar.getTimeZone());
        newInstance.setTime(calendar.getTime());
        return newInstance;
    }

    private static TvAffiche emptyTvAffiche() {
        return ImmutableTvAffiche.builder()
                .title(PeersApp.instance().getString(R.string.tv_affiche_empty_title))
                .posterUrl(null)
                .beginTime(null)
                .endTime(null)
                .build();
    }
}

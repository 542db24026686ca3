package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.presentation.bottom_panel.data.TvItem;

import javax.inject.Inject;

/**
 * A found TV as a row of the TV list: shown under its alias, starred when saved, and active since
 * it answers on the network.
 */
public class TvItemMapper extends Mapper<Tv, TvItem> {
    private final TvSettings tvSettings;

    @Inject
    public TvItemMapper(TvSettings tvSettings) {
        this.tvSettings = tvSettings;
    }

    @Override
    public TvItem map(Tv tv) {
        boolean saved = tvSettings.get(tv.getNetworkName()) != null;
        return new TvItem(tv.getNetworkName(), tvSettings.alias(tv), saved, true);
    }
}

/*
 * Builds the watch button for a film item. Its label shows the length in minutes, plus the picture
 * quality when one is set, and its other value is the item's magnet.
 */
package com.tortetec.peersremote.presentation.mapper;

import android.text.TextUtils;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.FilmItem;
import com.tortetec.peersremote.presentation.data.ImmutableWatchButton;
import com.tortetec.peersremote.presentation.data.WatchButton;

public class WatchButtonMapper extends Mapper<FilmItem, WatchButton> {

    @Override
    public WatchButton map(FilmItem item) {
        String quality = item.pictureQuality();
        // Seconds become whole minutes by integer division with a floor of 1: lengthSec 150 gives
        // 2, while 45 or 0 gives 1, so the label never shows zero minutes.
        int duration = Math.max(1, item.lengthSec() / 60);

        final String title;
        // A null or empty quality picks the duration-only string; otherwise quality and duration
        // both fill affiche_watch_q_dur.
        if (TextUtils.isEmpty(quality)) {
            title = PeersApp.instance().getString(R.string.affiche_watch_dur, duration);
        } else {
            title = PeersApp.instance().getString(R.string.affiche_watch_q_dur, quality, duration);
        }

        return ImmutableWatchButton.of(item.magnet(), title);
    }
}

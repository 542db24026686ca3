/*
 * Loads the playlist's channel ids once and fetches those channels. A channel counts as starred
 * when its id, as a decimal string, is in the stored set, and the list is shown with starred
 * channels first. The channels list keeps the same order, so click and star callbacks, which give
 * only a position, find the channel the view shows at that row. Starring rewrites the stored set
 * at once but does not reorder the list; the new order shows after the next load.
 */
package com.tortetec.peersremote.presentation.screens.tv.channels;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.synthetic.ChannelFavorite;
import com.tortetec.peersremote.entity.synthetic.ImmutableChannelFavorite;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.StarredItem;
import com.tortetec.peersremote.presentation.mapper.StarredChannelMapper;
import com.tortetec.peersremote.presentation.route.TvDetailsRoute;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Channels tab: every playlist channel with its star. Stars are kept on the phone (shared
 * preferences); starred channels are listed first.
 */
public class ChannelsPresenter extends AppPresenter<ChannelsView> {
    static final String PREFERENCES = "channel_stars";
    static final String KEY_STARRED = "starred";
    /**
     * Restartable id, registered in onCreate and passed to start() by onCreate and onRefresh.
     */
    private static final int LOAD_CHANNELS = 1;

    private final ChannelLoader channelLoader;
    private final SharedPreferences preferences;
    private final StarredChannelMapper mapper = new StarredChannelMapper();

    /**
     * Channels in list order, so that a position finds its channel.
     */
    private final List<Channel> channels = new Vector<>();

    public ChannelsPresenter() {
        channelLoader = PeersApp.scope().getInstance(ChannelLoader.class);
        preferences = PeersApp.instance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered with a latest-value cache, so a view that attaches again gets the last list
        // without a new load.
        restartableLatestCache(
                LOAD_CHANNELS,
                this::loadChannels,
                ChannelsView::setChannels,
                (view, err) -> handleErrorByDefault(err));

        // Loading starts only on first creation; a non-null saved state means the presenter is
        // coming back.
        if (savedState == null) {
            start(LOAD_CHANNELS);
        }
    }

    public void onRefresh() {
        start(LOAD_CHANNELS);
    }

    public void onClickChannel(int pos) {
        // Positions outside the current list are ignored rather than throwing.
        if (pos >= 0 && pos < channels.size()) {
            asyncRoute(new TvDetailsRoute(TvAfficheParams.live(channels.get(pos))));
        }
    }

    public void onStarChannel(int pos, boolean isStarred) {
        if (pos >= 0 && pos < channels.size()) {
            // Ids are stored as decimal strings; for example, channel id 42 is saved as "42",
            // which matches the lookup in loadChannels.
            final String id = String.valueOf(channels.get(pos).id());
            final Set<String> starred = starredIds();
            if (isStarred) {
                starred.add(id);
            } else {
                starred.remove(id);
            }
            // The changed copy is what gets stored, never the set that preferences handed out;
            // apply() writes in the background.
            preferences.edit().putStringSet(KEY_STARRED, starred).apply();
        }
    }

    private Observable<List<StarredItem>> loadChannels() {
        return channelLoader.allChannelIds()
                .take(1)
                .flatMap(channelLoader::channels)
                .map(loaded -> {
                    final Set<String> starred = starredIds();
                    final List<ChannelFavorite> favorites = Stream.of(loaded)
                            .map(channel -> (ChannelFavorite) ImmutableChannelFavorite.builder()
                                    .channel(channel)
                                    .isFavorite(starred.contains(String.valueOf(channel.id())))
                                    .build())
                            .sortBy(favorite -> favorite.isFavorite() ? 0 : 1)
                            .collect(Collectors.toList());
                    // Rebuilt from the sorted favorites, so index i here is the same channel as
                    // row i of the mapped list.
                    channels.clear();
                    channels.addAll(Stream.of(favorites).map(ChannelFavorite::channel).collect(Collectors.toList()));
                    return mapper.map(favorites);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A copy: the set handed out by shared preferences must not be changed.
     */
    private Set<String> starredIds() {
        // The empty default means that with no stars saved yet the set is empty and every channel
        // is unstarred.
        return new HashSet<>(preferences.getStringSet(KEY_STARRED, new HashSet<>()));
    }
}

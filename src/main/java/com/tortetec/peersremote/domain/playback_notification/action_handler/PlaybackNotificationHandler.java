/*
 * Runs the notification's five TV commands, each as an Observable<Boolean> wrapped by
 * StbConnector.executeTask. Play/pause, previous and next first read a value from StbState and
 * flatMap it into the matching StbCommands call. The volume commands go straight to StbCommands.
 * Every method replaces any error with false, so subscribers receive a false result instead of an
 * error.
 */
package com.tortetec.peersremote.domain.playback_notification.action_handler;

import com.tortetec.peersremote.domain.tv.TvCommandExtensions;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.TvConnection;

import javax.inject.Inject;

import rx.Observable;

public class PlaybackNotificationHandler {
    private final StbConnector stbConnector;
    private final StbCommands stbCommands;
    private final StbState stbState;

    /**
     * The three helpers are built here from the injected TV objects instead of being injected
     * themselves. StbCommands and StbState share the same TvCommands instance.
     */
    @Inject
    public PlaybackNotificationHandler(TvConnection tvConnection,
                                       TvCommands tvCommands,
                                       TvCommandExtensions tvCommandExtensions) {
        stbConnector = new StbConnector(tvConnection);
        stbCommands = new StbCommands(tvCommands, tvCommandExtensions);
        stbState = new StbState(tvCommands);
    }

    public Observable<Boolean> playPause() {
        return stbConnector
                .executeTask(stbState
                        .read()
                        .flatMap(stbCommands::playPause))
                .onErrorReturn(e -> false);
    }

    public Observable<Boolean> prev() {
        return stbConnector
                .executeTask(stbState
                        .read()
                        .flatMap(stbCommands::prev))
                .onErrorReturn(e -> false);
    }

    public Observable<Boolean> next() {
        return stbConnector
                .executeTask(stbState
                        .read()
                        .flatMap(stbCommands::next))
                .onErrorReturn(e -> false);
    }

    /**
     * Unlike the playback commands, the volume changes do not read StbState first.
     */
    public Observable<Boolean> lessVolume() {
        return stbConnector
                .executeTask(stbCommands.lessVolume())
                .onErrorReturn(e -> false);
    }

    public Observable<Boolean> moreVolume() {
        return stbConnector
                .executeTask(stbCommands.moreVolume())
                .onErrorReturn(e -> false);
    }
}

/*
 * Turns playback and volume actions into commands for the set-top box, each reported as a Single
 * that emits true on success and false on failure rather than erroring. For play/pause, previous
 * and next, the class builds one deferred command per app and lets select pick one by the state's
 * active app. Nothing reaches tvCommands until the returned Single is subscribed.
 */
package com.tortetec.peersremote.domain.playback_notification.action_handler;

import com.tortetec.peersremote.domain.tv.TvCommandExtensions;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;

import rx.Single;

class StbCommands {
    private final TvCommands tvCommands;
    private final TvCommandExtensions tvCommandExtensions;

    StbCommands(final TvCommands tvCommands, final TvCommandExtensions tvCommandExtensions) {
        this.tvCommands = tvCommands;
        this.tvCommandExtensions = tvCommandExtensions;
    }

    /**
     * A stopped state yields false without sending anything. Otherwise a play/pause command for
     * the active app is chosen, and any error becomes false.
     */
    public Single<Boolean> playPause(final StbState.State stbState) {
        return PlaybackState.isStopped(stbState.state)
                ? Single.just(false)
                : select(stbState, peersPlayPause(stbState), tvPlayPause(stbState), youTubePlayPause(stbState))
                .onErrorReturn(e -> false);
    }

    public Single<Boolean> prev(final StbState.State stbState) {
        // Each candidate is wrapped in defer, so only the one that select returns calls
        // tvCommands, and only once it is subscribed.
        return select(stbState,
                Single.defer(() -> tvCommands.peersPrev().toSingle().map(Result::isCompleted)),
                Single.defer(() -> tvCommands.tvPrev().toSingle().map(Result::isCompleted)),
                Single.defer(() -> tvCommands.youTubePrev().toSingle().map(Result::isCompleted)))
                .onErrorReturn(e -> false);
    }

    public Single<Boolean> next(final StbState.State stbState) {
        return select(stbState,
                Single.defer(() -> tvCommands.peersNext().toSingle().map(Result::isCompleted)),
                Single.defer(() -> tvCommands.tvNext().toSingle().map(Result::isCompleted)),
                Single.defer(() -> tvCommands.youTubeNext().toSingle().map(Result::isCompleted)))
                .onErrorReturn(e -> false);
    }

    /**
     * Any completed adjustVolume counts as success whatever value it emits, because map discards
     * that value. Errors map to false.
     */
    public Single<Boolean> lessVolume() {
        return Single.defer(() -> tvCommandExtensions.adjustVolume(false)
                .toSingle()
                .map(it -> true)
                .onErrorReturn(e -> false));
    }

    public Single<Boolean> moreVolume() {
        return Single.defer(() -> tvCommandExtensions.adjustVolume(true)
                .toSingle()
                .map(it -> true)
                .onErrorReturn(e -> false));
    }

    private Single<Boolean> peersPlayPause(final StbState.State stbState) {
        // Playing state sends pause and any other state sends play, so the pair toggles playback.
        return PlaybackState.isPlaying(stbState.state)
                ? Single.defer(() -> tvCommands.peersPause().toSingle().map(Result::isCompleted))
                : Single.defer(() -> tvCommands.peersPlay().toSingle().map(Result::isCompleted));
    }

    private Single<Boolean> tvPlayPause(final StbState.State stbState) {
        return PlaybackState.isPlaying(stbState.state)
                ? Single.defer(() -> tvCommands.tvPause().toSingle().map(Result::isCompleted))
                : Single.defer(() -> tvCommands.tvPlay().toSingle().map(Result::isCompleted));
    }

    private Single<Boolean> youTubePlayPause(final StbState.State stbState) {
        // YouTube has a single toggle command, so the playback state is not checked here.
        return Single.defer(() -> tvCommands.youTubePlayPause().toSingle().map(Result::isCompleted));
    }

    private Single<Boolean> select(
            final StbState.State stbState,
            final Single<Boolean> peersTask,
            final Single<Boolean> tvTask,
            final Single<Boolean> youTubeTask
    ) {
        // Peers is the default: any activeApp other than TV or YOUTUBE, including null, keeps
        // peersTask.
        Single<Boolean> task = peersTask;

        if (stbState.activeApp == AppType.TV) {
            task = tvTask;
        } else if (stbState.activeApp == AppType.YOUTUBE) {
            task = youTubeTask;
        }

        return task;
    }
}

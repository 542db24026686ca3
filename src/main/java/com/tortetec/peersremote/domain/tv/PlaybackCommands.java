/*
 * Sends each playback command to one of three command sets on TvCommands (films, TV or YouTube),
 * using TvMonitor to learn which app is active. Each public method builds three candidate
 * Observables, nearly all deferred so nothing is sent before subscription, and select returns only
 * the one that matches the app. Seeking takes the longest path: seek sends the command, then
 * flatMaps each Result into positionAfterSeek. That step asks fetchPeersPosition or
 * fetchTvPosition for the new position and turns a failed query into null.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedPosition;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersDurationResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersPositionResult;
import com.tortetec.peersremote.entity.tv.data.message.result.TvDurationResult;
import com.tortetec.peersremote.entity.tv.data.message.result.TvPositionResult;

import javax.inject.Inject;

import rx.Observable;

/**
 * Playback commands for whichever app plays on the TV now (films, TV channels or YouTube), as the
 * TvMonitor's app monitor picks it. The app is chosen when a method is called.
 */
@SuppressWarnings("unchecked")
public class PlaybackCommands {
    /**
     * Sends the real commands; every branch below ends in one of its methods.
     */
    private final TvCommands tvCommands;
    /**
     * Read only through apps(), for the active app and the current playback state.
     */
    private final TvMonitor tvMonitor;

    @Inject
    public PlaybackCommands(TvCommands tvCommands, TvMonitor tvMonitor) {
        this.tvCommands = tvCommands;
        this.tvMonitor = tvMonitor;
    }

    /**
     * Unwraps the duration from a reply; a null result or payload throws NullPointerException.
     */
    static Long peersDurationValue(PeersDurationResult result) {
        return result.getPayload().duration;
    }

    static Long tvDurationValue(TvDurationResult result) {
        return result.getPayload().duration;
    }

    /**
     * YouTube reports no duration; a non-positive one means unknown.
     */
    static Observable<Long> unknownDuration() {
        // Emits -1 once and completes without sending anything to the TV.
        return Observable.just(-1L);
    }

    /**
     * Duration in ms of what plays now.
     */
    public Observable<Long> getDuration() {
        // Each branch is deferred, so only the branch that select returns ever calls TvCommands,
        // and only on subscription. The app is read now, so a stream built here and subscribed
        // later still goes to the app that was active when it was built.
        return select(
                Observable.defer(() -> tvCommands.getPeersDuration().map(PeersDurationValueFunc.lambdaFactory$())),
                Observable.defer(() -> tvCommands.getTvDuration().map(TvDurationValueFunc.lambdaFactory$())),
                Observable.defer(UnknownDurationFunc.lambdaFactory$()));
    }

    public Observable<Result> play() {
        return select(
                Observable.defer(PeersPlayFunc.lambdaFactory$(tvCommands)),
                Observable.defer(TvPlayFunc.lambdaFactory$(tvCommands)),
                Observable.defer(YouTubePlayFunc.lambdaFactory$(tvCommands)));
    }

    public Observable<Result> pause() {
        return select(
                Observable.defer(PeersPauseFunc.lambdaFactory$(tvCommands)),
                Observable.defer(TvPauseFunc.lambdaFactory$(tvCommands)),
                Observable.defer(YouTubePauseFunc.lambdaFactory$(tvCommands)));
    }

    /**
     * Pauses what plays and plays what does not; YouTube has one command for both. The choice is
     * made at subscription, from the state the monitor knows then.
     */
    public Observable<Result> playPause() {
        // Unlike play or pause, the outer defer moves both the state check and the inner select's
        // app lookup to subscription time, so each subscription follows the TV's state at that
        // moment.
        return Observable.defer(() -> PlaybackState.isPlaying(tvMonitor.apps().currentState())
                ? select(Observable.defer(TogglePeersPauseFunc.lambdaFactory$(tvCommands)),
                        Observable.defer(ToggleTvPauseFunc.lambdaFactory$(tvCommands)),
                        Observable.defer(ToggleYouTubePauseFunc.lambdaFactory$(tvCommands)))
                : select(Observable.defer(TogglePeersPlayFunc.lambdaFactory$(tvCommands)),
                        Observable.defer(ToggleTvPlayFunc.lambdaFactory$(tvCommands)),
                        Observable.defer(ToggleYouTubePlayFunc.lambdaFactory$(tvCommands))));
    }

    public Observable<Result> stop() {
        // The method references become Func0s for defer, so stop reaches only the selected app and
        // only on subscription.
        return select(Observable.defer(tvCommands::peersStop),
                Observable.defer(tvCommands::tvStop),
                Observable.defer(tvCommands::youTubeStop));
    }

    /**
     * Next episode or channel.
     */
    public Observable<Result> next() {
        return select(Observable.defer(tvCommands::peersNext),
                Observable.defer(tvCommands::tvNext),
                Observable.defer(tvCommands::youTubeNext));
    }

    /**
     * Previous episode or channel.
     */
    public Observable<Result> prev() {
        return select(Observable.defer(tvCommands::peersPrev),
                Observable.defer(tvCommands::tvPrev),
                Observable.defer(tvCommands::youTubePrev));
    }

    Observable<Result> seekPeers(long position) {
        return tvCommands.peersSeek(position);
    }

    Observable<Result> seekTv(long position) {
        return tvCommands.tvSeek(position);
    }

    static MergedPosition peersMergedPosition(PeersPositionResult result) {
        // A films position has no air position, so -1 fills that slot.
        return new MergedPosition(result.getPayload().position, -1L);
    }

    Observable<MergedPosition> fetchPeersPosition() {
        return tvCommands.getPeersPosition().map(PeersMergedPositionFunc.lambdaFactory$());
    }

    static MergedPosition tvMergedPosition(TvPositionResult result) {
        return new MergedPosition(result.getPayload().playingPosition, result.getPayload().airPosition);
    }

    Observable<MergedPosition> fetchTvPosition() {
        return tvCommands.getTvPosition().map(TvMergedPositionFunc.lambdaFactory$());
    }

    /**
     * A failed position query becomes a null item, which keeps the error out of seek's stream;
     * subscribers get null instead of onError.
     */
    static MergedPosition noPositionOnError(Throwable error) {
        return null;
    }

    /**
     * After the seek the TV is asked where it now plays; null when it cannot tell. YouTube takes
     * only a direction (-1 or 1) and reports no position.
     */
    Observable<MergedPosition> positionAfterSeek(AppType appType, Result result) {
        if (appType == AppType.PEERS) {
            // Deferred, so the position query is sent only once the seek Result has arrived
            // through flatMap.
            return Observable.defer(FetchPeersPositionFunc.lambdaFactory$(this))
                    .onErrorReturn(NoPositionOnErrorFunc.lambdaFactory$());
        } else if (appType == AppType.TV) {
            return Observable.defer(FetchTvPositionFunc.lambdaFactory$(this))
                    .onErrorReturn(NoPositionOnErrorFunc.lambdaFactory$());
        }
        // YOUTUBE, and any other value including null, gets a single null item.
        return Observable.just(null);
    }

    /**
     * position is in ms for films and TV.
     */
    public Observable<MergedPosition> seek(long position) {
        // Read once and used twice, so the position query always matches the app the seek went to,
        // even if the active app changes in between.
        AppType appType = tvMonitor.apps().activeApp();
        return select(appType,
                Observable.defer(PeersSeekFunc.lambdaFactory$(this, position)),
                Observable.defer(TvSeekFunc.lambdaFactory$(this, position)),
                tvCommands.youTubeSeek(position))
                .flatMap(PositionAfterSeekFunc.lambdaFactory$(this, appType));
    }

    private <T> Observable<T> select(Observable<T> peers, Observable<T> tv, Observable<T> youTube) {
        return select(tvMonitor.apps().activeApp(), peers, tv, youTube);
    }

    private static <T> Observable<T> select(AppType appType, Observable<T> peers, Observable<T> tv, Observable<T> youTube) {
        // Only TV and YOUTUBE are matched. Every other value falls through to the films branch;
        // for example, PEERS and null both return peers.
        return appType == AppType.TV ? tv : appType == AppType.YOUTUBE ? youTube : peers;
    }
}

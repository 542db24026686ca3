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
    private final TvCommands tvCommands;
    private final TvMonitor tvMonitor;

    @Inject
    public PlaybackCommands(TvCommands tvCommands, TvMonitor tvMonitor) {
        this.tvCommands = tvCommands;
        this.tvMonitor = tvMonitor;
    }

    static Long _lambda$null$0(PeersDurationResult result) {
        return result.getPayload().duration;
    }

    static Long _lambda$null$2(TvDurationResult result) {
        return result.getPayload().duration;
    }

    /**
     * YouTube reports no duration; a non-positive one means unknown.
     */
    static Observable<Long> _lambda$getDuration$4() {
        return Observable.just(-1L);
    }

    /**
     * Duration in ms of what plays now.
     */
    public Observable<Long> getDuration() {
        return select(
                Observable.defer(() -> tvCommands.getPeersDuration().map(PlaybackCommands$$Lambda$38.lambdaFactory$())),
                Observable.defer(() -> tvCommands.getTvDuration().map(PlaybackCommands$$Lambda$37.lambdaFactory$())),
                Observable.defer(PlaybackCommands$$Lambda$3.lambdaFactory$()));
    }

    public Observable<Result> play() {
        return select(
                Observable.defer(PlaybackCommands$$Lambda$4.lambdaFactory$(tvCommands)),
                Observable.defer(PlaybackCommands$$Lambda$5.lambdaFactory$(tvCommands)),
                Observable.defer(PlaybackCommands$$Lambda$6.lambdaFactory$(tvCommands)));
    }

    public Observable<Result> pause() {
        return select(
                Observable.defer(PlaybackCommands$$Lambda$7.lambdaFactory$(tvCommands)),
                Observable.defer(PlaybackCommands$$Lambda$8.lambdaFactory$(tvCommands)),
                Observable.defer(PlaybackCommands$$Lambda$9.lambdaFactory$(tvCommands)));
    }

    /**
     * Pauses what plays and plays what does not; YouTube has one command for both. The choice is
     * made at subscription, from the state the monitor knows then.
     */
    public Observable<Result> playPause() {
        return Observable.defer(() -> PlaybackState.isPlaying(tvMonitor.apps().currentState())
                ? select(Observable.defer(PlaybackCommands$$Lambda$31.lambdaFactory$(tvCommands)),
                        Observable.defer(PlaybackCommands$$Lambda$32.lambdaFactory$(tvCommands)),
                        Observable.defer(PlaybackCommands$$Lambda$33.lambdaFactory$(tvCommands)))
                : select(Observable.defer(PlaybackCommands$$Lambda$34.lambdaFactory$(tvCommands)),
                        Observable.defer(PlaybackCommands$$Lambda$35.lambdaFactory$(tvCommands)),
                        Observable.defer(PlaybackCommands$$Lambda$36.lambdaFactory$(tvCommands))));
    }

    public Observable<Result> stop() {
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

    Observable<Result> _lambda$seek$9(long position) {
        return tvCommands.peersSeek(position);
    }

    Observable<Result> _lambda$seek$10(long position) {
        return tvCommands.tvSeek(position);
    }

    static MergedPosition _lambda$null$11(PeersPositionResult result) {
        return new MergedPosition(result.getPayload().position, -1L);
    }

    Observable<MergedPosition> _lambda$null$12() {
        return tvCommands.getPeersPosition().map(PlaybackCommands$$Lambda$30.lambdaFactory$());
    }

    static MergedPosition _lambda$null$13(TvPositionResult result) {
        return new MergedPosition(result.getPayload().playingPosition, result.getPayload().airPosition);
    }

    Observable<MergedPosition> _lambda$null$14() {
        return tvCommands.getTvPosition().map(PlaybackCommands$$Lambda$29.lambdaFactory$());
    }

    static MergedPosition _lambda$null$15(Throwable error) {
        return null;
    }

    /**
     * After the seek the TV is asked where it now plays; null when it cannot tell. YouTube takes
     * only a direction (-1 or 1) and reports no position.
     */
    Observable<MergedPosition> _lambda$seek$16(AppType appType, Result result) {
        if (appType == AppType.PEERS) {
            return Observable.defer(PlaybackCommands$$Lambda$26.lambdaFactory$(this))
                    .onErrorReturn(PlaybackCommands$$Lambda$28.lambdaFactory$());
        } else if (appType == AppType.TV) {
            return Observable.defer(PlaybackCommands$$Lambda$27.lambdaFactory$(this))
                    .onErrorReturn(PlaybackCommands$$Lambda$28.lambdaFactory$());
        }
        return Observable.just(null);
    }

    /**
     * position is in ms for films and TV.
     */
    public Observable<MergedPosition> seek(long position) {
        AppType appType = tvMonitor.apps().activeApp();
        return select(appType,
                Observable.defer(PlaybackCommands$$Lambda$23.lambdaFactory$(this, position)),
                Observable.defer(PlaybackCommands$$Lambda$24.lambdaFactory$(this, position)),
                tvCommands.youTubeSeek(position))
                .flatMap(PlaybackCommands$$Lambda$25.lambdaFactory$(this, appType));
    }

    private <T> Observable<T> select(Observable<T> peers, Observable<T> tv, Observable<T> youTube) {
        return select(tvMonitor.apps().activeApp(), peers, tv, youTube);
    }

    private static <T> Observable<T> select(AppType appType, Observable<T> peers, Observable<T> tv, Observable<T> youTube) {
        return appType == AppType.TV ? tv : appType == AppType.YOUTUBE ? youTube : peers;
    }
}

/*
 * Turns a recognized "watch channel" voice command into a stream of WatchChannelResult statuses.
 * The TV catalog is searched, only channel items are kept, and the best matches are picked. Then
 * the user is either asked to choose among several matches, or the single match is played on the
 * set-top box. Each pipeline merges two sources: a PublishSubject that the stages push interim
 * statuses into (LOADING and errors), and the main operation. The main operation completes that
 * subject when it ends, so the merged stream can complete. Every result whose status is not
 * LOADING goes to VoiceAnalytics.
 */
package com.tortetec.peersremote.domain.speech.command.watch_channel;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.analytics.VoiceAnalytics;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchResult;
import com.tortetec.peersremote.domain.peers_tv.search.TvSearch;
import com.tortetec.peersremote.domain.speech.command.watch_channel.data.ImmutableWatchChannelResult;
import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelResult;
import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelStatus;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchChannelCommand;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.tv.data.message.Result;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class WatchChannelHandler {

    private final TvSearch tvSearch;
    private final TvCommands tvCommands;
    private final BottomViewControl panelControl;
    /**
     * Built here with a ChannelRelevance scorer rather than injected, so it cannot be swapped
     * through the scope.
     */
    private final ChannelSelector channelSelector;
    private final VoiceAnalytics voiceAnalytics;

    @Inject
    public WatchChannelHandler(TvSearch tvSearch, TvCommands tvCommands, BottomViewControl panelControl, VoiceAnalytics voiceAnalytics) {
        this.tvSearch = tvSearch;
        this.tvCommands = tvCommands;
        this.panelControl = panelControl;
        this.channelSelector = new ChannelSelector(new ChannelRelevance());
        this.voiceAnalytics = voiceAnalytics;
    }

    public Observable<WatchChannelResult> handle(final WatchChannelCommand command) {
        // Stages push side statuses (LOADING, ERR_NETWORK, ERR_NOT_FOUND) here instead of
        // returning them. This lets a stage report a failure and still end the main chain empty.
        final PublishSubject<WatchChannelResult> directOut = PublishSubject.create();
        final Observable<WatchChannelResult> operation = Observable.fromCallable(() -> emptyResult(command))
                .flatMap(it -> searchChannels(it, directOut))
                .flatMap(it -> selectChannel(it, directOut))
                .flatMap(result -> result.selectedChannel() != null ? handle(result) : Observable.just(result))
                .doOnTerminate(directOut::onCompleted);

        // merge subscribes to directOut before starting the operation. This matters because a
        // PublishSubject drops items sent before anyone subscribes, and the first LOADING is sent
        // when the search is subscribed. Only directOut items are logged here; playback results
        // are logged inside handle(WatchChannelResult).
        return Observable.merge(directOut
                        .doOnNext(result -> {
                            if (result.status() != WatchChannelStatus.LOADING) {
                                voiceAnalytics.logWatchChannel(result);
                            }
                        }),
                operation.subscribeOn(Schedulers.io())
        );
    }

    public Observable<WatchChannelResult> handle(final WatchChannelResult result) {
        // A canceled result is logged and ends the flow with no emissions.
        if (result.status() == WatchChannelStatus.CANCELED) {
            voiceAnalytics.logWatchChannel(result);
            return Observable.empty();
        } else if (result.selectedChannel() != null) {
            // The incoming SELECT_CHANNEL result is logged here because the stream below emits
            // only the statuses produced during playback, not this one.
            if (result.status() == WatchChannelStatus.SELECT_CHANNEL) {
                voiceAnalytics.logWatchChannel(result);
            }
            final PublishSubject<WatchChannelResult> directOut = PublishSubject.create();
            // Same two-source pattern as handle(command): directOut is listed first so the LOADING
            // sent when playTv is subscribed is not lost.
            return Observable.merge(directOut,
                    watchPeers(result, directOut).doOnTerminate(directOut::onCompleted).subscribeOn(Schedulers.io()))
                    .doOnNext(it -> {
                        if (it.status() != WatchChannelStatus.LOADING) {
                            voiceAnalytics.logWatchChannel(it);
                        }
                    });
        } else {
            // With no channel chosen and no cancel, there is nothing to do.
            return Observable.empty();
        }
    }

    private WatchChannelResult emptyResult(WatchChannelCommand command) {
        return ImmutableWatchChannelResult.builder()
                .command(command)
                .status(WatchChannelStatus.LOADING)
                .build();
    }

    private Observable<WatchChannelResult> searchChannels(final WatchChannelResult result,
                                                          final PublishSubject<WatchChannelResult> directOut) {
        final String query = result.command().query();
        final String fixedQuery = ChannelSpecialCases.replace(query);
        // A null allowedItems gives an empty channel list instead of a failure. Non-channel items
        // are dropped.
        return tvSearch.search(fixedQuery, 0, 80, 0, 1)
                .map(searchResult -> searchResult.allowedItems != null
                        ? Stream.of(searchResult.allowedItems)
                        .filter(item -> item.isChannel())
                        .map(item -> item.channel())
                        .collect(Collectors.toList())
                        : Collections.<Channel>emptyList())
                .map(channels -> ImmutableWatchChannelResult.copyOf(result).withChannels(channels))
                .cast(WatchChannelResult.class)
                .doOnError(e -> directOut.onNext(result.changeStatus(WatchChannelStatus.ERR_NETWORK)))
                .onErrorResumeNext(Observable.empty())
                .doOnSubscribe(() -> directOut.onNext(result.changeStatus(WatchChannelStatus.LOADING)));
    }

    private Observable<WatchChannelResult> selectChannel(final WatchChannelResult result,
                                                         final PublishSubject<WatchChannelResult> directOut) {
        // fromCallable runs the selection only at subscription, on the io thread set up by handle.
        return Observable.fromCallable(() -> channelSelector.selectChannel(result.channels(), result.command()))
                .flatMap(selectedChannels -> {
                    if (selectedChannels.isEmpty()) {
                        // No match: report ERR_NOT_FOUND through directOut and end the chain with
                        // nothing further to emit.
                        directOut.onNext(result.changeStatus(WatchChannelStatus.ERR_NOT_FOUND));
                        return Observable.empty();
                    } else if (selectedChannels.size() == 1) {
                        Channel singleChannel = selectedChannels.get(0);
                        // Exactly one match is set as the selected channel, which sends the result
                        // on to playback.
                        return Observable.just(result.changeChannel(singleChannel));
                    } else {
                        // Several matches: the result's channel list is narrowed to those
                        // candidates and marked SELECT_CHANNEL for the user to choose from.
                        return Observable.just((ImmutableWatchChannelResult.copyOf(result).withChannels(selectedChannels)
                                .changeStatus(WatchChannelStatus.SELECT_CHANNEL)));
                    }
                });
    }

    private Observable<WatchChannelResult> watchPeers(final WatchChannelResult result,
                                                      final PublishSubject<WatchChannelResult> directOut) {
        // The panel's connection state decides between playing now and asking for a set-top box
        // connection.
        return checkConnection()
                .flatMap(isConnected -> isConnected ? playTv(result, directOut) : requestStbConnection(result));
    }

    private Observable<Boolean> checkConnection() {
        return Observable.fromCallable(panelControl::isConnected);
    }

    private Observable<WatchChannelResult> requestStbConnection(final WatchChannelResult result) {
        return Observable.just(result.changeStatus(WatchChannelStatus.ERR_STB_CONNECTION))
                .doOnNext(it -> {
                    // The connection request and panel maximize run on the Android main thread,
                    // then emission moves back to io.
                    panelControl.requestConnection();
                    panelControl.maximize();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
    }

    private Observable<WatchChannelResult> playTv(final WatchChannelResult result,
                                                  final PublishSubject<WatchChannelResult> directOut) {
        // The selected channel's id is sent to the TV. A play result that is not completed, and
        // any error, both become ERR_STB_CONNECTION instead of an error signal. LOADING is pushed
        // to directOut on subscribe.
        return tvCommands.watchTv(result.selectedChannel().id(), null)
                .map(playResult -> playResult.isCompleted()
                        ? result.changeStatus(WatchChannelStatus.COMPLETED)
                        : result.changeStatus(WatchChannelStatus.ERR_STB_CONNECTION))
                .onErrorReturn((e) -> result.changeStatus(WatchChannelStatus.ERR_STB_CONNECTION))
                .doOnSubscribe(() -> directOut.onNext(result.changeStatus(WatchChannelStatus.LOADING)));
    }
}

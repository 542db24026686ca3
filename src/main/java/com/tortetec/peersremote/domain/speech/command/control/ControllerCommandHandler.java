/*
 * Turns a recognized ControllerCommand into one call on PlaybackCommands, TvCommands or
 * TvCommandExtensions, and reduces the reply to a Boolean. handle checks the connection through
 * BottomViewControl on an io thread, then either sends the command or opens the connection panel.
 * completed and requestConnection are package-private helpers. RewindCommandHandler reuses them
 * for the same reduction and the same missing-connection path.
 */
package com.tortetec.peersremote.domain.speech.command.control;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.ControllerCommand;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.PlaybackCommands;
import com.tortetec.peersremote.domain.tv.TvCommandExtensions;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.entity.tv.data.message.Result;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a spoken playback command (play, pause, stop, next, previous, volume, mute) to the TV box.
 */
public class ControllerCommandHandler {

    private final PlaybackCommands playbackCommands;
    private final TvCommands tvCommands;
    private final TvCommandExtensions tvExtensions;
    private final BottomViewControl panelControl;

    @Inject
    public ControllerCommandHandler(PlaybackCommands playbackCommands, TvCommands tvCommands,
                                    TvCommandExtensions tvExtensions, BottomViewControl panelControl) {
        this.playbackCommands = playbackCommands;
        this.tvCommands = tvCommands;
        this.tvExtensions = tvExtensions;
        this.panelControl = panelControl;
    }

    /**
     * Emits whether the box carried the command out. Without a connected box the panel asks for a
     * connection and nothing is emitted.
     */
    public Observable<Boolean> handle(ControllerCommand command) {
        // The connection is read when the stream is subscribed, not when handle is called, so a
        // connection made in between counts.
        return Observable.fromCallable(panelControl::isConnected)
                .flatMap(isConnected -> isConnected
                        ? send(command)
                        : ControllerCommandHandler.<Boolean>requestConnection(panelControl))
                .subscribeOn(Schedulers.io());
    }

    private Observable<Boolean> send(ControllerCommand command) {
        switch (command.type()) {
            case PLAY:
                return completed(playbackCommands.play());
            case PAUSE:
                return completed(playbackCommands.pause());
            case STOP:
                return completed(playbackCommands.stop());
            case NEXT:
                return completed(playbackCommands.next());
            case PREV:
                return completed(playbackCommands.prev());
            case UP_VOLUME:
                // adjustVolume emits a level. A level of 0 or above counts as success, and a
                // negative one as failure.
                return tvExtensions.adjustVolume(true).map(level -> level >= 0f);
            case DOWN_VOLUME:
                return tvExtensions.adjustVolume(false).map(level -> level >= 0f);
            case MUTE:
                return completed(tvCommands.mute(true));
            case UNMUTE:
                return completed(tvCommands.mute(false));
            default:
                // A type with no case emits nothing, so the caller sees completion without a
                // Boolean.
                return Observable.empty();
        }
    }

    /**
     * Some YouTube commands answer a failure with a null result.
     */
    static Observable<Boolean> completed(Observable<? extends Result> results) {
        // A null result maps to false instead of failing the stream. Otherwise the result's
        // isCompleted flag decides.
        return results.map(result -> result != null && result.isCompleted());
    }

    /**
     * The panel is opened on the main thread, as the watch handlers do it.
     */
    static <T> Observable<T> requestConnection(BottomViewControl panelControl) {
        // requestConnection runs before maximize, both inside one action on the main thread. The
        // Completable carries no value, so the typed Observable only completes, and observeOn
        // moves that completion back to an io thread.
        return Completable.fromAction(() -> {
            panelControl.requestConnection();
            panelControl.maximize();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .<T>toObservable()
                .observeOn(Schedulers.io());
    }
}

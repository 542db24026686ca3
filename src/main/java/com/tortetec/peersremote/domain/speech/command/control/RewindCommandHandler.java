package com.tortetec.peersremote.domain.speech.command.control;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.RewindCommand;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.PlaybackCommands;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedPosition;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;
import com.tortetec.peersremote.domain.tv.monitor.playback.merged.AppMonitor;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import static com.tortetec.peersremote.domain.speech.command.control.ControllerCommandHandler.completed;

/**
 * Moves the playback on the TV box forward or backward by the spoken time, or to the spoken
 * position ("сначала" is position 0).
 */
public class RewindCommandHandler {

    private final PlaybackCommands playbackCommands;
    private final TvCommands tvCommands;
    private final TvMonitor tvMonitor;
    private final BottomViewControl panelControl;

    @Inject
    public RewindCommandHandler(PlaybackCommands playbackCommands, TvCommands tvCommands,
                                TvMonitor tvMonitor, BottomViewControl panelControl) {
        this.playbackCommands = playbackCommands;
        this.tvCommands = tvCommands;
        this.tvMonitor = tvMonitor;
        this.panelControl = panelControl;
    }

    /**
     * Emits whether the rewind was sent to the box. Without a connected box the panel asks for a
     * connection and nothing is emitted.
     */
    public Observable<Boolean> handle(RewindCommand command) {
        return Observable.fromCallable(panelControl::isConnected)
                .flatMap(isConnected -> isConnected
                        ? rewind(command)
                        : ControllerCommandHandler.<Boolean>requestConnection(panelControl))
                .subscribeOn(Schedulers.io());
    }

    private Observable<Boolean> rewind(RewindCommand command) {
        AppMonitor apps = tvMonitor.apps();
        if (apps.activeApp() == AppType.YOUTUBE) {
            // YouTube steps forward or backward by its own amount and takes no position.
            return completed(tvCommands.youTubeSeek(direction(command)))
                    .defaultIfEmpty(false);
        }
        return playbackCommands.seek(targetPosition(command, apps.interpolatedPosition()))
                .map(newPosition -> {
                    if (newPosition != null && newPosition.positionMillis != null) {
                        apps.seekPosition(newPosition.positionMillis);
                    }
                    return true;
                });
    }

    /**
     * The monitor marks an unknown position with -1 (so it does at the very start); a move from
     * it counts from the start.
     */
    private long targetPosition(RewindCommand command, MergedPosition current) {
        if (command.type() == RewindCommand.Type.REWIND_TO_POSITION) {
            return command.rewindMillis();
        }
        long position = current == null || current.positionMillis == null ? 0L : Math.max(0L, current.positionMillis);
        if (command.type() == RewindCommand.Type.REWIND_FORWARD) {
            return position + command.rewindMillis();
        } else {
            return Math.max(0L, position - command.rewindMillis());
        }
    }

    private long direction(RewindCommand command) {
        switch (command.type()) {
            case REWIND_FORWARD:
                return 1;
            case REWIND_BACKWARD:
                return -1;
            default:
                return 0;
        }
    }
}

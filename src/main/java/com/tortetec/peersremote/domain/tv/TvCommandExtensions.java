package com.tortetec.peersremote.domain.tv;

import javax.inject.Inject;

import rx.Observable;

/**
 * Volume changes built from several commands. Each emits the new level as a share of the maximum
 * (0..1), or -1 when the TV did not take it.
 */
public class TvCommandExtensions {
    private final TvCommands tvCommands;

    @Inject
    public TvCommandExtensions(TvCommands tvCommands) {
        this.tvCommands = tvCommands;
    }

    /**
     * One step up or down; the step is sized to the TV's range by VolumeUtil, and the level stays
     * within 0..max.
     */
    public Observable<Float> adjustVolume(boolean louder) {
        return tvCommands.getVolume()
                .flatMap(volume -> {
                    int max = volume.getPayload().maxLevel;
                    int delta = VolumeUtil.calcAdjustDelta(max);
                    int level = volume.getPayload().intLevel + (louder ? delta : -delta);
                    int newLevel = Math.max(0, Math.min(max, level));
                    return tvCommands.setVolume(newLevel)
                            .map(result -> result.isCompleted() ? (float) newLevel / max : -1f);
                })
                .onErrorReturn(e -> -1f);
    }

    public Observable<Float> adjustVolume(float level) {
        return tvCommands.setVolume(level)
                .map(result -> result.isCompleted() ? level : -1f)
                .onErrorReturn(e -> -1f);
    }
}

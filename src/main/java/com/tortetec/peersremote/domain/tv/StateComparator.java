/*
 * Orders playback state strings by priority: playing is highest, then loading, paused and stopped,
 * with any unrecognised state lowest.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;

import java.util.Comparator;

public class StateComparator implements Comparator<String> {
    @Override
    public int compare(String state1, String state2) {
        int priority1 = stateToPriority(state1);
        int priority2 = stateToPriority(state2);
        // Priorities lie in 0..4, so subtraction cannot overflow; for example, playing against
        // paused gives 4 - 2 = 2.
        return priority1 - priority2;
    }

    private static int stateToPriority(String state) {
        return PlaybackState.isPlaying(state) ? 4 :
                PlaybackState.isLoading(state) ? 3 :
                PlaybackState.isPaused(state) ? 2 :
                PlaybackState.isStopped(state) ? 1 : 0;
    }
}

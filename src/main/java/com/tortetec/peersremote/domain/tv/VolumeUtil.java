/*
 * Picks a volume step size so that a full scale of maxLevel takes about 15 to 20 steps.
 */
package com.tortetec.peersremote.domain.tv;

public class VolumeUtil {
    private static final int RANGE_START = 15;
    private static final int RANGE_END = 20;

    public static int calcAdjustDelta(int maxLevel) {
        int delta = 1;
        float distance = distanceForDelta(delta, maxLevel);
        // Stops at the first delta where a larger one no longer lowers the distance; for maxLevel
        // 100, deltas 1..5 give 80, 30, 13.3, 5 and 0, and 6 also gives 0, so 5 is returned.
        while (distanceForDelta(delta + 1, maxLevel) < distance) {
            delta++;
            distance = distanceForDelta(delta, maxLevel);
        }
        return delta;
    }

    private static float distanceForDelta(int delta, int maxLevel) {
        float steps = ((float) maxLevel / delta);
        return distanceToRange(steps);
    }

    private static float distanceToRange(float value) {
        return value < RANGE_START ? RANGE_START - value :
                value > RANGE_END ? value - RANGE_END :
                0;
    }
}

/*
 * Answers a request id with a payload of three volume figures, marked "completed": a float level,
 * an integer level and a maximum level.
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class VolumeResult extends Result<VolumeResult.Payload> {

    /**
     * The three values are stored unchanged and independently. Nothing here derives one from
     * another or checks that intLevel stays within maxLevel.
     */
    public VolumeResult(long requestId, float level, int intLevel, int maxLevel) {
        super(requestId, new Payload(level, intLevel, maxLevel));
    }


    public static class Payload extends ResultPayload {

        public final float level;

        public final int intLevel;

        public final int maxLevel;

        public Payload(float level, int intLevel, int maxLevel) {
            super("completed");

            this.level = level;
            this.intLevel = intLevel;
            this.maxLevel = maxLevel;
        }
    }
}

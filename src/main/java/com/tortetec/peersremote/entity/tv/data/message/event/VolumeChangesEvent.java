/*
 * Event reporting a device volume change as a float level plus an integer level and maximum. The
 * first constructor also passes a requestId to Event.
 */
package com.tortetec.peersremote.entity.tv.data.message.event;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.EventPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class VolumeChangesEvent extends Event<VolumeChangesEvent.Payload> {

    public VolumeChangesEvent(long requestId, float level, int intLevel, int maxLevel) {
        super(requestId, new Payload(level, intLevel, maxLevel));
    }

    public VolumeChangesEvent(float level, int intLevel, int maxLevel) {
        super(new Payload(level, intLevel, maxLevel));
    }

    public static class Payload extends EventPayload {
        /**
         * All three values are stored as given with no range check, so keeping level, intLevel and
         * maxLevel consistent is up to the caller.
         */
        public final float level;
        public final int intLevel;
        public final int maxLevel;

        public Payload(float level, int intLevel, int maxLevel) {
            // DEVICE_VOLUME_CHANGES, with wire name device.volume.changed, maps back to this
            // class.
            super(MessageAction.DEVICE_VOLUME_CHANGES);
            this.level = level;
            this.intLevel = intLevel;
            this.maxLevel = maxLevel;
        }
    }
}

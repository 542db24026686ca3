/*
 * Command carrying the DEVICE_SET_VOLUME action with a level given either as a float or as an int.
 * Each kind of level goes into its own boxed field, and the constructor overload picks which one.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class DeviceSetVolumeCommand extends Command<DeviceSetVolumeCommand.Payload> {
    public DeviceSetVolumeCommand(float level) {
        super(new Payload(level));
    }

    public DeviceSetVolumeCommand(int level) {
        super(new Payload(level));
    }

    /**
     * Exactly one of level and intLevel is non-null. For example, new DeviceSetVolumeCommand(5)
     * sets intLevel to 5 and leaves level null, while passing 5f sets level and leaves intLevel
     * null.
     */
    public static class Payload extends CommandPayload {
        public final Float level;
        public final Integer intLevel;

        public Payload(float level) {
            super(MessageAction.DEVICE_SET_VOLUME);
            this.level = level;
            this.intLevel = null;
        }

        public Payload(int level) {
            super(MessageAction.DEVICE_SET_VOLUME);
            this.level = null;
            this.intLevel = level;
        }
    }
}

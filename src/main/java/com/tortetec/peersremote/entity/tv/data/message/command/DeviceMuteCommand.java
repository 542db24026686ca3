/*
 * Command carrying the DEVICE_MUTE action name together with a flag saying whether to mute, under
 * a generated request id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class DeviceMuteCommand extends Command<DeviceMuteCommand.Payload> {
    public DeviceMuteCommand(boolean isMute) {
        super(new Payload(isMute));
    }

    /**
     * Payload subclass that adds the mute flag next to the inherited action name.
     */
    public static class Payload extends CommandPayload {
        public final boolean isMute;

        public Payload(boolean isMute) {
            super(MessageAction.DEVICE_MUTE);
            this.isMute = isMute;
        }
    }
}

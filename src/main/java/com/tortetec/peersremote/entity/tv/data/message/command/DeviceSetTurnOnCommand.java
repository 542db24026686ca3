/*
 * Command carrying the DEVICE_SET_TURN_ON action name together with the desired on or off state,
 * under a generated request id.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

public class DeviceSetTurnOnCommand extends Command<DeviceSetTurnOnCommand.Payload> {
    public DeviceSetTurnOnCommand(boolean isTurnedOn) {
        super(new Payload(isTurnedOn));
    }

    /**
     * Payload subclass that adds the requested power state next to the inherited action name.
     */
    public static class Payload extends CommandPayload {
        public final boolean isTurnedOn;

        public Payload(boolean isTurnedOn) {
            super(MessageAction.DEVICE_SET_TURN_ON);
            this.isTurnedOn = isTurnedOn;
        }
    }
}

/*
 * Command carrying the PEERS_AUDIO_SET action name and the id of the audio entry to select.
 */
package com.tortetec.peersremote.entity.tv.data.message.command;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;

/**
 * The type parameter is the base CommandPayload, so code that reads payload through this class
 * must cast it to reach audioId.
 */
public class PeersAudioSetCommand extends Command<CommandPayload> {
    public PeersAudioSetCommand(int audioId) {
        super(new Payload(audioId));
    }

    public static class Payload extends CommandPayload {
        public final int audioId;

        public Payload(int audioId) {
            super(MessageAction.PEERS_AUDIO_SET);
            this.audioId = audioId;
        }
    }
}

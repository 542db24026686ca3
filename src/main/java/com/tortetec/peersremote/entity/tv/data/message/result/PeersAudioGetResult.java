/*
 * Answers a request id with a payload listing Audio entries, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.Audio;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

import java.util.List;

public class PeersAudioGetResult extends Result<PeersAudioGetResult.Payload> {

    /**
     * The list is handed to the payload as is; an empty list or null passes through unchanged.
     */
    public PeersAudioGetResult(long requestId, List<Audio> audios) {
        super(requestId, new Payload(audios));
    }

    public static class Payload extends ResultPayload {

        public final List<Audio> audios;

        public Payload(List<Audio> audios) {
            super("completed");

            // Stored without a null check; readers must handle a null audios list.
            this.audios = audios;
        }
    }
}

/*
 * Answers a request id with a payload naming a film id and a file URI string, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class PeersNowPlayingResult extends Result<PeersNowPlayingResult.Payload> {

    /**
     * filmId is a primitive long, so it can never be null, while fileUri can be null or empty and
     * is stored unchanged.
     */
    public PeersNowPlayingResult(long requestId, long filmId, String fileUri) {
        super(requestId, new Payload(filmId, fileUri));
    }

    public static class Payload extends ResultPayload {

        public final long filmId;

        public final String fileUri;

        public Payload(long filmId, String fileUri) {
            super("completed");

            this.filmId = filmId;
            this.fileUri = fileUri;
        }
    }
}

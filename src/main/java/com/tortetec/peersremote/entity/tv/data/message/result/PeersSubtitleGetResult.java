/*
 * Answers a request id with a payload listing Subtitle entries, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.Subtitle;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

import java.util.List;

public class PeersSubtitleGetResult extends Result<PeersSubtitleGetResult.Payload> {

    /**
     * The list reaches the payload unchanged, so an empty list means no subtitles, while null must
     * be handled by whoever reads the payload.
     */
    public PeersSubtitleGetResult(long requestId, List<Subtitle> subtitles) {
        super(requestId, new Payload(subtitles));
    }

    public static class Payload extends ResultPayload {

        public final List<Subtitle> subtitles;

        public Payload(List<Subtitle> subtitles) {
            super("completed");

            this.subtitles = subtitles;
        }
    }
}

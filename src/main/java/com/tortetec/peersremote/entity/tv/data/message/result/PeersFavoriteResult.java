/*
 * Answers a request id with a payload holding a list of film ids as Long values, marked
 * "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

import java.util.List;

public class PeersFavoriteResult extends Result<PeersFavoriteResult.Payload> {

    /**
     * Film ids arrive as boxed Long, so the list may contain null elements; they are passed on
     * unchanged.
     */
    public PeersFavoriteResult(long requestId, List<Long> filmIds) {
        super(requestId, new Payload(filmIds));
    }

    public static class Payload extends ResultPayload {

        public final List<Long> filmIds;

        public Payload(List<Long> filmIds) {
            super("completed");

            this.filmIds = filmIds;
        }
    }
}

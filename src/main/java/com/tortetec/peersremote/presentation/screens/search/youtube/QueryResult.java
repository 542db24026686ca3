/*
 * Holds a search query, its outcome type and the matching clips in final fields; the two-argument
 * constructor fills in an empty Vector, as for outcomes that carry no clips.
 */
package com.tortetec.peersremote.presentation.screens.search.youtube;

import com.tortetec.peersremote.entity.youtube.data.VideoClip;

import java.util.List;
import java.util.Vector;

class QueryResult {

    final String query;
    final QueryResultType type;
    final List<VideoClip> videoClips;

    QueryResult(String query, QueryResultType type) {
        this(query, type, new Vector<>());
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    QueryResult(String query, QueryResultType type, List<VideoClip> videoClips) {
        this.query = query;
        this.type = type;
        this.videoClips = videoClips;
    }
}

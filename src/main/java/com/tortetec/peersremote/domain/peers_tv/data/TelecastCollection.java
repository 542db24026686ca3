/*
 * Groups a list of telecasts under a title, with both fields public, final and stored as passed
 * without copying.
 */
package com.tortetec.peersremote.domain.peers_tv.data;

import com.tortetec.peersremote.entity.media_guide.data.Telecast;

import java.util.List;

public class TelecastCollection {

    public final String title;
    public final List<Telecast> telecasts;

    public TelecastCollection(String title, List<Telecast> telecasts) {
        this.title = title;
        this.telecasts = telecasts;
    }

}

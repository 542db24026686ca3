/*
 * Immutable pairing of a telecast with its related collections. The fields are final, but the list
 * is stored as given, not copied.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.data;

import com.tortetec.peersremote.domain.peers_tv.data.TelecastCollection;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

import java.util.List;

public class TelecastData {

    public final Telecast telecast;
    public final List<TelecastCollection> relatedCollections;

    public TelecastData(Telecast telecast, List<TelecastCollection> relatedCollections) {
        this.telecast = telecast;
        this.relatedCollections = relatedCollections;
    }
}

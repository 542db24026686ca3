/*
 * Serializable bundle of a content type, a sort type and tag filters. It is passed as an Intent
 * extra to open or re-target the tag screen.
 */
package com.tortetec.peersremote.presentation.screens.tags;

import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.entity.films.data.Tag;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TagParams implements Serializable {
    public final ContentType contentType;
    public final SortType sortType;
    public final List<Tag> tagFilters;

    public TagParams(ContentType contentType, SortType sortType) {
        // With no tag filters given, the screen starts with an empty tag list.
        this(contentType, sortType, Collections.emptyList());
    }

    public TagParams(ContentType contentType, SortType sortType, List<Tag> tagFilters) {
        this.contentType = contentType;
        this.sortType = sortType;
        // Copying into a LinkedList means later changes to the caller's list do not reach the
        // params. A null list throws here.
        this.tagFilters = new LinkedList<>(tagFilters);
    }
}

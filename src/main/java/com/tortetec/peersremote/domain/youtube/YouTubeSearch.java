/*
 * Passes a text query straight to the repository's videos(String) and returns its list stream
 * unchanged; nothing is cached or filtered here.
 */
package com.tortetec.peersremote.domain.youtube;

import com.tortetec.peersremote.entity.youtube.YouTubeRepository;
import com.tortetec.peersremote.entity.youtube.data.VideoClip;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Finds video clips by text.
 */
public class YouTubeSearch {

    private final YouTubeRepository repository;

    @Inject
    public YouTubeSearch(YouTubeRepository repository) {
        this.repository = repository;
    }

    /**
     * The query goes through without checks, even when empty or null.
     */
    public Observable<List<VideoClip>> searchVideoClip(String query) {
        return repository.videos(query);
    }
}

package com.tortetec.peersremote.domain.youtube;

import com.tortetec.peersremote.entity.youtube.YouTubeRepository;
import com.tortetec.peersremote.entity.youtube.data.VideoClip;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads video clips for the YouTube screens: the popular list, one video and its related videos.
 */
public class YouTubeLoader {

    private final YouTubeRepository repository;

    @Inject
    public YouTubeLoader(YouTubeRepository repository) {
        this.repository = repository;
    }

    public Observable<List<VideoClip>> videos() {
        return repository.videos();
    }

    public Observable<VideoClip> findVideoById(String id) {
        return repository.findVideoById(id);
    }

    public Observable<List<VideoClip>> relatedVideo(String id) {
        return repository.relatedVideos(id);
    }
}

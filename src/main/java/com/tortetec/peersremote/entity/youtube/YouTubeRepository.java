/*
 * Declares YouTube video queries: related videos, lookup by id, and listings with or without a
 * search query, each delivered as an rx Observable.
 */
package com.tortetec.peersremote.entity.youtube;

import com.tortetec.peersremote.entity.youtube.data.VideoClip;

import java.util.List;

import rx.Observable;

public interface YouTubeRepository {
  Observable<List<VideoClip>> relatedVideos(String id);

  Observable<VideoClip> findVideoById(String id);

  Observable<List<VideoClip>> videos();

  Observable<List<VideoClip>> videos(String query);
}

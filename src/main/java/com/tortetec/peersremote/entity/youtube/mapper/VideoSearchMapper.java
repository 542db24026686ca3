/*
 * Converts a YouTube search result into a VideoClip, taking the video id from the result's id and
 * the title, description and thumbnail URLs from its snippet.
 */
package com.tortetec.peersremote.entity.youtube.mapper;

import com.google.api.services.youtube.model.SearchResult;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.youtube.data.ImmutableVideoClip;
import com.tortetec.peersremote.entity.youtube.data.VideoClip;

public class VideoSearchMapper extends Mapper<SearchResult, VideoClip> {
  @Override
  public VideoClip map(SearchResult item) {
    // Search results carry no duration, yet build requires one, so an empty string is set. Leaving
    // it out would make build throw IllegalStateException listing duration.
    return ImmutableVideoClip.builder()
        .id(item.getId().getVideoId())
        .title(item.getSnippet().getTitle())
        .imageDefault(item.getSnippet().getThumbnails().getDefault().getUrl())
        .imageHigh(item.getSnippet().getThumbnails().getHigh().getUrl())
        .imageMedium(item.getSnippet().getThumbnails().getMedium().getUrl())
        .description(item.getSnippet().getDescription())
        .duration("")
        .build();
  }
}

/*
 * Converts a YouTube Data API Video into a VideoClip by reading its id, snippet title,
 * description, three thumbnail URLs and content-details duration into the builder. The builder
 * rejects null for id, title, description and duration, so a Video lacking any of these makes map
 * throw NullPointerException.
 */
package com.tortetec.peersremote.entity.youtube.mapper;

import com.google.api.services.youtube.model.Video;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.youtube.data.ImmutableVideoClip;
import com.tortetec.peersremote.entity.youtube.data.VideoClip;

public class VideoClipMapper extends Mapper<Video, VideoClip> {
  @Override
  public VideoClip map(Video item) {
    return ImmutableVideoClip.builder()
        .id(item.getId())
        .title(item.getSnippet().getTitle())
        .imageDefault(item.getSnippet().getThumbnails().getDefault().getUrl())
        .imageHigh(item.getSnippet().getThumbnails().getHigh().getUrl())
        .imageMedium(item.getSnippet().getThumbnails().getMedium().getUrl())
        .description(item.getSnippet().getDescription())
        .duration(item.getContentDetails().getDuration())
        .build();
  }
}

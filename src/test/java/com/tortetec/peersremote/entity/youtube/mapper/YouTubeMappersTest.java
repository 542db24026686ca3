/*
 * Feeds YouTube API model objects, built in memory, to the app's two mappers: VideoSearchMapper
 * for search results and VideoClipMapper for full videos. No network is used.
 */
package com.tortetec.peersremote.entity.youtube.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.SearchResultSnippet;
import com.google.api.services.youtube.model.Thumbnail;
import com.google.api.services.youtube.model.ThumbnailDetails;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoSnippet;
import com.tortetec.peersremote.entity.youtube.data.VideoClip;

import org.junit.Test;

public class YouTubeMappersTest {

    /**
     * The default and medium thumbnails have URLs and the high one has none, to cover a thumbnail
     * that exists without a URL.
     */
    private static ThumbnailDetails thumbnails() {
        return new ThumbnailDetails()
                .setDefault(new Thumbnail().setUrl("d.png"))
                .setMedium(new Thumbnail().setUrl("m.png"))
                .setHigh(new Thumbnail());
    }

    @Test
    public void aSearchResultHasAnEmptyDurationAndMayLackAnImage() {
        SearchResult result = new SearchResult()
                .setId(new ResourceId().setVideoId("v1"))
                .setSnippet(new SearchResultSnippet().setTitle("t").setDescription("").setThumbnails(thumbnails()));

        // A search result carries no duration, so the clip's duration is an empty string.
        VideoClip clip = new VideoSearchMapper().map(result);

        assertEquals("v1", clip.id());
        assertEquals("", clip.duration());
        assertEquals("m.png", clip.imageMedium());
        // The high thumbnail exists but has no URL, which gives null.
        assertNull(clip.imageHigh());
    }

    @Test(expected = NullPointerException.class)
    public void aVideoWithoutContentDetailsFails() {
        // A video with only an id and a snippet, and no contentDetails, makes VideoClipMapper
        // throw NullPointerException.
        new VideoClipMapper().map(new Video().setId("v1")
                .setSnippet(new VideoSnippet().setTitle("t").setDescription("d").setThumbnails(thumbnails())));
    }
}

/*
 * Fetches YouTube video data and maps it to single VideoClips or lists of them. All requests go
 * through one client built in the constructor. Each method wraps a blocking execute() in
 * Observable.fromCallable, so nothing is sent until subscription and a thrown IOException arrives
 * as onError. Video lookups ask for snippet and contentDetails and map through VideoClipMapper,
 * while searches ask for snippet only and map through VideoSearchMapper. relatedVideos chains a
 * lookup into a search.
 */
package com.tortetec.peersremote.entity.youtube;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.YouTubeRequestInitializer;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.youtube.data.VideoClip;
import com.tortetec.peersremote.entity.youtube.mapper.VideoClipMapper;
import com.tortetec.peersremote.entity.youtube.mapper.VideoSearchMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Observable;

/**
 * YouTube Data API v3 over the google-api-services-youtube client. The root URL and the key come
 * from resources (youtube_api_root_url, youtube_api_key). Each call runs on the subscribing thread.
 */
public class YouTubeRepositoryImpl implements YouTubeRepository {

    /**
     * contentDetails is the part that carries a video's duration; search requests can ask only for
     * snippet.
     */
    private static final List<String> VIDEO_PARTS = Arrays.asList("snippet", "contentDetails");
    private static final List<String> SEARCH_PARTS = Collections.singletonList("snippet");
    /**
     * Limits search results to videos, which leaves out channels and playlists.
     */
    private static final List<String> SEARCH_TYPES = Collections.singletonList("video");
    private static final String CHART_POPULAR = "mostPopular";
    /**
     * Only one page is fetched, so every list holds at most 20 clips.
     */
    private static final long MAX_RESULTS = 20;

    private final YouTube youTube;
    private final VideoClipMapper videoMapper = new VideoClipMapper();
    private final VideoSearchMapper searchMapper = new VideoSearchMapper();

    @Inject
    public YouTubeRepositoryImpl(Context context) {
        // Building the client sends nothing; the request initializer adds the key from resources
        // to every request.
        youTube = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
                .setRootUrl(context.getString(R.string.youtube_api_root_url))
                .setApplicationName(context.getString(R.string.app_name))
                .setYouTubeRequestInitializer(
                        new YouTubeRequestInitializer(context.getString(R.string.youtube_api_key)))
                .build();
    }

    /**
     * The API no longer answers relatedToVideoId, so related videos are a search by the video's
     * title, without the video itself.
     */
    @Override
    public Observable<List<VideoClip>> relatedVideos(String id) {
        // Makes two requests in sequence, the lookup and then a search by its title, and a failed
        // lookup fails the whole call. Removing the source clip leaves up to 20 results, or 19
        // when the search found the source itself.
        return findVideoById(id).flatMap(video -> videos(video.title())
                .map(clips -> Stream.of(clips)
                        .filter(clip -> !clip.id().equals(id))
                        .collect(Collectors.toList())));
    }

    /**
     * Fails with NoSuchElementException when the API knows no video with this id.
     */
    @Override
    public Observable<VideoClip> findVideoById(String id) {
        return Observable.fromCallable(() -> youTube.videos().list(VIDEO_PARTS)
                .setId(Collections.singletonList(id))
                .execute())
                .map(response -> {
                    // Only the first item is used, because the request asks for a single id.
                    List<Video> items = response.getItems();
                    if (items == null || items.isEmpty())
                        throw new NoSuchElementException("No video " + id);
                    return videoMapper.map(items.get(0));
                });
    }

    /**
     * The most popular videos.
     */
    @Override
    public Observable<List<VideoClip>> videos() {
        return Observable.fromCallable(() -> youTube.videos().list(VIDEO_PARTS)
                .setChart(CHART_POPULAR)
                .setMaxResults(MAX_RESULTS)
                .execute())
                .map(this::mapVideos);
    }

    /**
     * Videos found by text. Search results carry no duration.
     */
    @Override
    public Observable<List<VideoClip>> videos(String query) {
        return Observable.fromCallable(() -> youTube.search().list(SEARCH_PARTS)
                .setQ(query)
                .setType(SEARCH_TYPES)
                .setMaxResults(MAX_RESULTS)
                .execute())
                .map(this::mapSearch);
    }

    private List<VideoClip> mapVideos(VideoListResponse response) {
        // A response without items gives an empty list rather than null.
        return response.getItems() == null
                ? Collections.emptyList()
                : Stream.of(response.getItems()).map(videoMapper::map).collect(Collectors.toList());
    }

    /**
     * Handles search responses the same way mapVideos handles video responses, including a null
     * item list.
     */
    private List<VideoClip> mapSearch(SearchListResponse response) {
        return response.getItems() == null
                ? Collections.emptyList()
                : Stream.of(response.getItems()).map(searchMapper::map).collect(Collectors.toList());
    }
}

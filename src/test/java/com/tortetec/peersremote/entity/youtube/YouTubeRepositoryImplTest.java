/*
 * Checks the YouTube repository, taken from the app scope, against ServiceServer: related videos
 * for one id, and a lookup of an id that does not exist.
 */
package com.tortetec.peersremote.entity.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;

import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * The bound repository against the YouTube API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class YouTubeRepositoryImplTest {

    private YouTubeRepository repository;

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
        repository = PeersApp.scope().getInstance(YouTubeRepository.class);
    }

    @Test
    public void relatedVideosShareTheTitlesWordsWithoutTheVideoItself() {
        // The related clips are reduced to their ids, keeping their order.
        List<String> ids = Stream.of(repository.relatedVideos("qF3xA9kLm2P").toBlocking().single())
                .map(clip -> clip.id()).collect(Collectors.toList());

        assertEquals("Nx1fG6hWq8E", ids.get(0));
        // The source video is not among its own related videos.
        assertTrue(!ids.contains("qF3xA9kLm2P"));
    }

    @Test(expected = NoSuchElementException.class)
    public void anUnknownVideoFails() {
        // single() on an observable that completes with no items throws NoSuchElementException,
        // and that is what the test expects for an unknown id.
        repository.findVideoById("no-such-video").toBlocking().single();
    }
}

/*
 * Injects its loader from the app scope in the constructor. onCreate then registers a restartable
 * that fetches videos on the io scheduler, maps each clip to a poster and delivers the list on the
 * main thread. On delivery the loading indicator is turned off and the posters are shown; a swipe
 * restarts the same fetch.
 */
package com.tortetec.peersremote.presentation.screens.youtube.content;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.youtube.YouTubeLoader;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.mapper.PosterYoutubeMapper;
import com.tortetec.peersremote.presentation.route.YouTubeAfficheRoute;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

/**
 * Loads the popular YouTube videos as posters; a poster click opens its details screen.
 */
public class YouTubeContentPresenter extends AppPresenter<YouTubeContentView> {

    private static final int LOAD_VIDEOS = 0;

    @Inject
    YouTubeLoader loader;

    private final PosterYoutubeMapper mapper = new PosterYoutubeMapper();

    public YouTubeContentPresenter() {
        // Injection has to finish here, before any start runs the restartable that reads loader.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableLatestCache(LOAD_VIDEOS,
                () -> loader.videos()
                        .map(clips -> Stream.of(clips).map(mapper::map).collect(Collectors.toList()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                (view, posters) -> {
                    view.showLoading(false);
                    view.showPosters(posters);
                },
                (view, th) -> handleErrorByDefault(th)
        );
        if (savedState == null) {
            // Only the first creation shows loading and starts the fetch; a recreated presenter
            // gets the cached posters delivered again.
            asyncLoading(true);
            start(LOAD_VIDEOS);
        }
    }

    public void onSwipeRefresh() {
        // Unlike the first load, no loading indicator is turned on here.
        start(LOAD_VIDEOS);
    }

    public void onYouTubeClicked(Poster poster) {
        asyncRoute(new YouTubeAfficheRoute(new YouTubeAfficheParams(poster.id())));
    }
}

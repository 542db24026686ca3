/*
 * Drives a screen that shows one YouTube video and its related videos for the id in its params.
 * The constructor injects the loader, TV commands and event log. onCreate then registers two
 * restartable cached requests and starts both; each loads on an io thread and hands its result to
 * the view on the main thread. Clicking a related video routes to a new screen of the same kind
 * for that video's id. The watch action sends the id to the TV, logging success and showing a
 * snackbar for errors that carry a message.
 */
package com.tortetec.peersremote.presentation.screens.youtube.affiche;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.EventLog;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.youtube.YouTubeLoader;
import com.tortetec.peersremote.presentation.components.info.SnackbarInfo;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.mapper.PosterYoutubeMapper;
import com.tortetec.peersremote.presentation.mapper.SmallPosterYouTobeMapper;
import com.tortetec.peersremote.presentation.route.YouTubeAfficheRoute;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

public class YouTubeAffichePresenter extends AppPresenter<YouTubeAfficheView> {

    /**
     * These ids tie each registered request to its start call, so they must stay distinct.
     */
    private static final int LOAD_YOUTUBE = 0;
    private static final int LOAD_YOUTUBE_RELATED = 1;

    @Inject
    YouTubeLoader loader;

    @Inject
    TvCommands tvCommands;

    @Inject
    EventLog eventLog;

    private final PosterYoutubeMapper mapper;
    private final SmallPosterYouTobeMapper smallMapper;

    private final YouTubeAfficheParams params;

    public YouTubeAffichePresenter(YouTubeAfficheParams params) {
        mapper = new PosterYoutubeMapper();
        smallMapper = new SmallPosterYouTobeMapper();
        this.params = params;
        // Injection runs last in the constructor, and loader must be set before onCreate builds
        // its requests.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The registered factories run only when start is called with the same id, below.
        restartableLatestCache(LOAD_YOUTUBE,
                () -> loader.findVideoById(params.id())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                (view, response) -> view.showVideo(mapper.map(response)),
                (view, th) -> handleErrorByDefault(th)
        );
        restartableLatestCache(LOAD_YOUTUBE_RELATED,
                () -> loader.relatedVideo(params.id())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                (view, response) -> view.showRelatedVideos(Stream.of(response).map(smallMapper::map).collect(Collectors.toList())),
                (view, th) -> handleErrorByDefault(th)
        );
        start(LOAD_YOUTUBE);
        start(LOAD_YOUTUBE_RELATED);
    }

    @Override
    protected void onTakeView(YouTubeAfficheView youTubeAfficheView) {
        super.onTakeView(youTubeAfficheView);

    }

    /**
     * Opens a fresh affiche route for the clicked poster's id rather than reloading this
     * presenter, whose params are fixed.
     */
    public void onClickRelatedVideo(Poster video) {
        YouTubeAfficheParams params = new YouTubeAfficheParams(video.id());
        YouTubeAfficheRoute route = new YouTubeAfficheRoute(params);
        asyncRoute(route);
    }

    public void onWatchClickListener(String id) {
        add(
            tvCommands.watchYouTube(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> eventLog.youTubeWatch(id),
                        th -> {
                            // Errors whose message is null give the user no feedback; any other
                            // error shows a generic can't-execute snackbar.
                            if (th.getMessage() != null) {
                                SnackbarInfo info = new SnackbarInfo(R.string.err_cant_execute);
                                asyncInfo(info);
                            }
                        })
        );
    }
}

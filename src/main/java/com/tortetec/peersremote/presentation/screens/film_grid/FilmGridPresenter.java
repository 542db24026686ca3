/*
 * Shows a grid of posters built from either a film list or an episode list carried in the params,
 * and reacts to taps on those posters. A tapped film opens its details through a route. A tapped
 * episode asks the TV to play that episode's magnet, but only once the bottom view control reports
 * a connection. Both injected fields are filled in the constructor, so they are set before any
 * view is taken or any click arrives.
 */
package com.tortetec.peersremote.presentation.screens.film_grid;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.FilmItem;
import com.tortetec.peersremote.presentation.components.info.SnackbarInfo;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.mapper.PosterEpisodeMapper;
import com.tortetec.peersremote.presentation.mapper.PosterFilmMapper;
import com.tortetec.peersremote.presentation.route.FilmDetailsRoute;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

public class FilmGridPresenter extends AppPresenter<FilmGridView> {
    @Inject
    BottomViewControl bottomViewControl;
    @Inject
    TvCommands tvCommands;

    private PosterFilmMapper filmMapper = new PosterFilmMapper();
    private PosterEpisodeMapper episodeMapper = new PosterEpisodeMapper();

    private FilmGridParams params;

    public FilmGridPresenter(FilmGridParams params){
        this.params = params;

        // Runs in the constructor so bottomViewControl and tvCommands are set before the first
        // episode click.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onTakeView(FilmGridView view) {
        super.onTakeView(view);

        List<Poster> posters = null;

        // Films win when both lists are set; if neither is set, no posters are shown.
        if (params.getFilms() != null){
            posters = filmMapper.map(params.getFilms());
        } else if (params.getEpisodes() != null) {
            posters = episodeMapper.map(params.getEpisodes());
        }

        if (posters != null) {
            view.showPosters(posters);
        }
    }

    public void onClickPoster(int pos){
        // Same order of checks as onTakeView, so pos indexes the list the posters came from; with
        // films present, pos 2 picks the third film. An episode tap also needs params.getFilm()
        // for its id, and is ignored without it.
        if (params.getFilms() != null){
            Film clickedFilm = params.getFilms().get(pos);
            onClickFilm(clickedFilm);
        } else if (params.getEpisodes() != null && params.getFilm() != null){
            FilmItem clickedEpisode = params.getEpisodes().get(pos);
            onClickEpisode(params.getFilm(), clickedEpisode);
        }

    }

    private void onClickFilm(Film film){
        FilmDetailsRoute route = new FilmDetailsRoute(film);
        asyncRoute(route);
    }

    private void onClickEpisode(Film film, FilmItem episode){
        // When not connected, only a connection request is made and this tap is dropped, so the
        // user has to tap again once connected.
        if (!bottomViewControl.isConnected()){
            bottomViewControl.requestConnection();
            return;
        }

        // The command runs on an io thread and reports back on the main thread. Success is
        // ignored, and any error shows a snackbar. The subscription is passed to add from
        // AppPresenter.
        add(tvCommands.watchPeers(film.id(), episode.magnet())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {}, err -> {
                    SnackbarInfo info = new SnackbarInfo(R.string.err_cant_execute);
                    asyncInfo(info);
                }));
    }
}

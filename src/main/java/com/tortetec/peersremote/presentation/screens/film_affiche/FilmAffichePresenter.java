/*
 * Presents one film's poster screen. It shows the short data passed in the params, then loads the
 * full film info in the background. After the first load it starts a single TV monitor
 * subscription that highlights the episode currently playing in Peers. Clicks either route to
 * another screen or send a watch command to the TV. loadedFilm, filled by the load, guards every
 * click handler, and the last playing content and state are kept so a newly attached view can be
 * updated again.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.EventLog;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.films.FilmLoader;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedContent;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.FilmItem;
import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;
import com.tortetec.peersremote.presentation.components.info.SnackbarInfo;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.WatchButton;
import com.tortetec.peersremote.presentation.mapper.FilmAfficheMapper;
import com.tortetec.peersremote.presentation.route.FilmDetailsRoute;
import com.tortetec.peersremote.presentation.route.FilmGridRoute;
import com.tortetec.peersremote.presentation.screens.film_grid.FilmGridParams;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

public class FilmAffichePresenter extends AppPresenter<FilmAfficheView> {

    /**
     * Identifier of the restartable that loads the full film info; it is registered and started
     * under this number in onCreate.
     */
    private static final int LOAD_FILM_INFO = 1;

    private final FilmAfficheParams params;
    private FilmAfficheMapper mapper = new FilmAfficheMapper();

    @Inject
    FilmLoader filmLoader;
    @Inject
    TvCommands tvCommands;
    @Inject
    BottomViewControl bottomViewControl;
    @Inject
    EventLog eventLog;
    @Inject
    TvMonitor tvMonitor;

    /**
     * Stays null until filmInfo first emits. Until then the short data is shown and every click
     * handler does nothing.
     */
    private Film loadedFilm = null;

    /* Mémorisation du contenu en cours de lecture */
    private MergedContent playingContent = null;
    private boolean playingEnabled = false;
    /**
     * Makes sure the monitor subscription is created only once, even if the load result is
     * delivered more than once.
     */
    private boolean monitorConnected = false;

    public FilmAffichePresenter(FilmAfficheParams params) {
        this.params = params;
        // Injection runs in the constructor, so the fields are set before onCreate uses
        // filmLoader.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Shows the short data from params to each attached view only while the full film has not
        // arrived; once doOnNext sets loadedFilm, later views skip this.
        add(view().filter(v -> v != null && loadedFilm == null).subscribe(view -> {
            FilmAffiche basicData = mapper.map(params.film());
            view.showShortData(basicData);
        }));

        restartableLatestCache(LOAD_FILM_INFO,
                () -> {
                    // The raw Film is stored in doOnNext on the io thread, before mapping, so
                    // loadedFilm is already set when onFilmLoaded runs on the main thread.
                    return filmLoader.filmInfo(params.film().id()).subscribeOn(Schedulers.io())
                            .doOnNext(film -> loadedFilm = film)
                            .map(mapper::map).observeOn(AndroidSchedulers.mainThread());
                },
                (view, data) -> {
                    view.showFullData(data);
                    // Can run on every delivery of the data; onFilmLoaded guards itself with
                    // monitorConnected.
                    onFilmLoaded();
                },
                (view, err) -> {
                    handleErrorByDefault(err);
                }
        );
        start(LOAD_FILM_INFO);
    }

    @Override
    protected void onTakeView(FilmAfficheView view) {
        super.onTakeView(view);
        // Replays the last stored playing state to the new view; before the monitor has emitted,
        // the content is null and nothing happens.
        setSelectedFilm(playingContent, playingEnabled);
    }

    /* Clic sur une autre affiche */
    public void onClickRelatedFilm(Poster poster) {
        if (loadedFilm != null) {
            // Trouve le film associé à l'affiche
            long filmId = Long.valueOf(poster.id());
            // If no related film has that id, no route is made.
            Film clickedFilm = Stream.of(loadedFilm.relatedFilms()).filter(it -> it.id() == filmId).findFirst().orElse(null);
            if (clickedFilm != null) {
                // Demande un affichage vers l'affiche suivante
                FilmDetailsRoute route = new FilmDetailsRoute(clickedFilm);
                asyncRoute(route);
            }
        }
    }

    /* Clic sur un épisode */
    public void onClickEpisode(Poster poster) {
        // An episode poster's id is its magnet, the same value that watchItem sends.
        String magnet = poster.id();
        watchItem(magnet);
    }

    /* Clic sur un bouton de regard */
    public void onClickWatchButton(WatchButton button) {
        String magnet = button.id();
        watchItem(magnet);
    }

    /* Clic sur bouton n épisode */
    public void onClickAllEpisodes() {
        if (loadedFilm != null) {
            // Episodes use the 16x9 poster layout. This local params hides the presenter's params
            // field.
            FilmGridParams params = new FilmGridParams(
                    R.layout.item_poster_16x9,
                    PeersApp.instance().getResources().getDimensionPixelSize(R.dimen.rv_poster_width),
                    PeersApp.instance().getResources().getDimensionPixelSize(R.dimen.rv_poster_width_bigger));
            params.setScreenTitle(loadedFilm.title());
            params.setEpisodes(this.loadedFilm, this.loadedFilm.episodes());
            FilmGridRoute route = new FilmGridRoute(params);
            asyncRoute(route);
        }
    }

    /* Clic sur bouton toutes les affiches associées */
    public void onClickAllRelatedFilms() {
        if (loadedFilm != null) {
            // Related films use the 3x4 poster layout.
            FilmGridParams params = new FilmGridParams(
                    R.layout.item_poster_3x4,
                    PeersApp.instance().getResources().getDimensionPixelSize(R.dimen.rv_poster_width),
                    PeersApp.instance().getResources().getDimensionPixelSize(R.dimen.rv_poster_width_bigger));
            params.setScreenTitle(PeersApp.instance().getString(R.string.affiche_related));
            params.setFilms(loadedFilm.relatedFilms());
            FilmGridRoute route = new FilmGridRoute(params);
            asyncRoute(route);
        }
    }

    /* Le film a été chargé */
    private void onFilmLoaded() {
        if (!monitorConnected) {
            monitorConnected = true;
            connectToContentMonitor();
        }
    }

    private void connectToContentMonitor() {

        // Construit un flux avec le contenu à analyser

        Observable<MergedContent> contentChanges = Observable.merge(
                tvMonitor.apps().contentChanges().subscribeOn(Schedulers.io()),
                Observable.just(tvMonitor.apps().currentContent())
        );

        Observable<Boolean> stateChanges = Observable.merge(
                tvMonitor.apps().stateChanges().subscribeOn(Schedulers.io()),
                Observable.just(tvMonitor.apps().currentState())
        ).map((state) -> {
            // Playback state becomes a single "not stopped" flag; distinctUntilChanged drops equal
            // flags that repeat.
            return !PlaybackState.isStopped(state);
        }).distinctUntilChanged();

        // On abonne

        add(Observable.combineLatest(contentChanges, stateChanges, (content, enabled) -> {
            return new Pair<>(content, enabled);
        }).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    setSelectedFilm(pair.first, pair.second);
                }));

    }

    private void setSelectedFilm(MergedContent content, boolean enabled) {
        // The state is stored even when it doesn't match the condition below, so onTakeView can
        // replay it.
        playingContent = content;
        playingEnabled = enabled;
        // Only Peers content with both a film and an episode URL touches the view; any other
        // content leaves the current highlight as it is.
        if (content != null && content.getActiveApp() == AppType.PEERS && content.getFilm() != null && content.getEpisodeUrl() != null) {
            // Peers -> Recherche une affiche dont l'ID est l'URL de l'épisode, si la lecture est active !
            asyncView(v -> {
                if (enabled) {
                    // loadedFilm is set here, because the monitor only connects after the load.
                    // The episode is found by comparing its magnet with the playing URL, and if
                    // none matches, the highlight is left unchanged.
                    FilmItem item = Stream.of(loadedFilm.episodes()).filter(it -> TextUtils.equals(content.getEpisodeUrl(), it.magnet())).findFirst().orElse(null);
                    if (item != null) {
                        v.highlightEpisode(item.magnet());
                    }
                } else {
                    // Playback stopped clears the highlight.
                    v.highlightEpisode(null);
                }
            });
        }
    }

    /* Lance la lecture d'un épisode */
    private void watchItem(String magnet) {
        if (loadedFilm != null) {
            // When the bottom view is not connected, the click only opens and maximizes it; the
            // magnet is not kept, so nothing is played until a later click.
            if (!this.bottomViewControl.isConnected()) {
                // Not connected, open the bottom view first !
                bottomViewControl.requestConnection();
                bottomViewControl.maximize();
            } else {
                // Already connected, send the command now !
                long afficheId = loadedFilm.id();
                // The command carries the loaded film's id with the magnet. On success the watch
                // is logged; any error only shows an error snackbar.
                add(tvCommands.watchPeers(afficheId, magnet).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            this.eventLog.filmWatch(loadedFilm);
                        }, err -> {
                            // Informe
                            SnackbarInfo info = new SnackbarInfo(R.string.err_cant_execute);
                            asyncInfo(info);
                        }));
            }
        }
    }
}

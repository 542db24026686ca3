/*
 * Turns a spoken watch-film command into a stream of WatchFilmResult status updates. The stages
 * are search, pick a film, load its details, pick an episode, check the set-top connection, then
 * play. Each public handle method merges two sources: a PublishSubject for statuses pushed as side
 * effects (LOADING, errors that end a stage) and the main operation chain run on the io scheduler.
 * The command entry point hands a uniquely chosen film to the result entry point. When several
 * films match, it emits SELECT_FILM so a caller can later pass back a result with a chosen film.
 */
package com.tortetec.peersremote.domain.speech.command.watch_film;

import com.tortetec.peersremote.domain.analytics.VoiceAnalytics;
import com.tortetec.peersremote.domain.films.FilmLoader;
import com.tortetec.peersremote.domain.films.FilmSearch;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.ImmutableWatchFilmResult;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmResult;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.domain.speech.title_parser.FilmTitleParser;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.entity.films.data.Film;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import static com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus.COMPLETED;
import static com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus.ERR_NETWORK;
import static com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus.ERR_NOT_FOUND;
import static com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus.ERR_OTHER;
import static com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus.ERR_STB_CONNECTION;
import static com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus.LOADING;
import static com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus.SELECT_FILM;

public class WatchFilmHandler {
    private final FilmSearch filmSearch;
    private final FilmLoader filmLoader;
    private final TvCommands tvCommands;
    private final BottomViewControl panelControl;
    /**
     * Built here from a new FilmRelevance and the injected title parser rather than injected, so
     * its ranking logic can only change in this class.
     */
    private final FilmSelector filmSelector;
    private final VoiceAnalytics voiceAnalytics;

    @Inject
    public WatchFilmHandler(FilmSearch filmSearch, FilmLoader filmLoader, TvCommands tvCommands,
            BottomViewControl panelControl, FilmTitleParser titleParser, VoiceAnalytics voiceAnalytics) {
        this.filmSearch = filmSearch;
        this.filmLoader = filmLoader;
        this.tvCommands = tvCommands;
        this.panelControl = panelControl;
        filmSelector = new FilmSelector(new FilmRelevance(), titleParser);
        this.voiceAnalytics = voiceAnalytics;
    }

    public Observable<WatchFilmResult> handle(WatchFilmCommand command) {
        // Side channel for intermediate statuses; stages that end early push their error here and
        // return empty.
        PublishSubject<WatchFilmResult> directOut = PublishSubject.create();
        // Chain: LOADING seed, search, select, then either continue with the single chosen film
        // via handle(result) or emit the SELECT_FILM/other result as is.
        Observable<WatchFilmResult> operation = Observable.fromCallable(() -> emptyResult(command))
                .flatMap(it -> searchFilms(it, directOut))
                .flatMap(it -> selectFilm(it, directOut))
                .flatMap(result -> result.selectedFilm() != null ? handle(result) : Observable.just(result))
                .onErrorReturn(it -> {
                    WatchFilmResult failed = ImmutableWatchFilmResult.builder()
                            .command(command)
                            .status(ERR_NETWORK)
                            .build();
                    voiceAnalytics.logWatchFilm(failed);
                    return failed;
                })
                .doOnTerminate(directOut::onCompleted);
        // directOut is listed first so merge subscribes to it before the operation starts on the
        // io thread, and no early LOADING push is lost. Only side-channel results are logged here;
        // main-chain results are logged inside handle(result) or the error handler.
        return Observable.merge(
                directOut
                        .doOnNext(result -> {
                            if(result.status() != WatchFilmStatus.LOADING) {
                                voiceAnalytics.logWatchFilm(result);
                            }
                        }),
                operation.subscribeOn(Schedulers.io()));
    }

    /**
     * starts with selected film
     */
    public Observable<WatchFilmResult> handle(WatchFilmResult result) {
        // A cancelled selection is only logged and produces no updates.
        if(result.status() == WatchFilmStatus.CANCELED) {
            voiceAnalytics.logWatchFilm(result);
            return Observable.empty();
        } else if(result.selectedFilm() != null) {
            // Logs the user's pick from a multi-film list before loading begins.
            if(result.status() == WatchFilmStatus.SELECT_FILM) {
                voiceAnalytics.logWatchFilm(result);
            }
            PublishSubject<WatchFilmResult> directOut = PublishSubject.create();
            // No error handler here, so a failed details load or episode selection error
            // terminates this stream with that error.
            Observable<WatchFilmResult> operation = loadFilmDetails(result, directOut)
                    .flatMap(it -> selectItem(it, directOut))
                    .flatMap(it -> watchPeers(it, directOut))
                    .doOnTerminate(directOut::onCompleted);
            return Observable.merge(
                    directOut,
                    operation.subscribeOn(Schedulers.io()))
                    .doOnNext(it -> {
                        if(it.status() != WatchFilmStatus.LOADING) {
                            voiceAnalytics.logWatchFilm(it);
                        }
                    });
        } else {
            return Observable.empty();
        }
    }

    private WatchFilmResult emptyResult(WatchFilmCommand command) {
        return ImmutableWatchFilmResult.builder()
                .command(command)
                .status(WatchFilmStatus.LOADING)
                .build();
    }

    private Observable<WatchFilmResult> searchFilms(WatchFilmResult result,
                                                    PublishSubject<WatchFilmResult> directOut) {
        // Takes the first search response; on failure ERR_NETWORK goes to the side channel and the
        // chain completes empty, so later stages never run. LOADING is pushed on subscription.
        return filmSearch.searchFirst(result.command().queryWithSeason())
                .map(films -> ImmutableWatchFilmResult.copyOf(result).withFilms(films))
                .cast(WatchFilmResult.class)
                .doOnError(e -> directOut.onNext(result.changeStatus(ERR_NETWORK)))
                .onErrorResumeNext(Observable.empty())
                .doOnSubscribe(() -> directOut.onNext(result.changeStatus(LOADING)));
    }

    /**
     * Zero matches push ERR_NOT_FOUND and stop. Exactly one match becomes the selected film. Two
     * or more keep the result unchanged apart from SELECT_FILM status, so handle(command) passes
     * it out rather than playing.
     */
    private Observable<WatchFilmResult> selectFilm(WatchFilmResult result,
                                                   PublishSubject<WatchFilmResult> directOut) {
        return Observable.fromCallable(() -> filmSelector.selectFilm(result.films(), result.command()))
                .flatMap(selectedFilms -> {
                    if (selectedFilms.isEmpty()) {
                        directOut.onNext(result.changeStatus(ERR_NOT_FOUND));
                        return Observable.empty();
                    } else if(selectedFilms.size() == 1) {
                        Film singleFilm = selectedFilms.get(0);
                        return Observable.just(result.changeFilm(singleFilm));
                    } else {
                        return Observable.just(result.changeStatus(SELECT_FILM));
                    }
                });
    }

    private Observable<WatchFilmResult> loadFilmDetails(WatchFilmResult result,
                                                        PublishSubject<WatchFilmResult> directOut) {
        // The film from search is replaced by the fully loaded one fetched by its id, which
        // selectItem then needs for its episodes.
        return filmLoader.filmInfo(result.selectedFilm().id())
                .map(result::changeFilm)
                .doOnSubscribe(() -> directOut.onNext(result.changeStatus(LOADING)));
    }

    private Observable<WatchFilmResult> selectItem(WatchFilmResult result,
                                                        PublishSubject<WatchFilmResult> directOut) {
        return Observable.fromCallable(() -> filmSelector.selectFilmEpisode(result.selectedFilm(), result.command()))
                .flatMap(episode -> {
                    // A null episode means nothing playable matched the command, reported as
                    // ERR_OTHER and ending the chain.
                    if (episode == null) {
                        directOut.onNext(result.changeStatus(ERR_OTHER));
                        return Observable.empty();
                    } else {
                        return Observable.just(result.changeItem(episode));
                    }
                });
    }

    private Observable<WatchFilmResult> watchPeers(WatchFilmResult result, PublishSubject<WatchFilmResult> directOut) {
        // Plays only when the panel reports a connection; otherwise it asks for one instead of
        // trying to play.
        return checkConnection()
                .flatMap(isConnected -> isConnected
                        ? playFilm(result, directOut)
                        : requestStbConnection(result)
                );
    }

    private Observable<Boolean> checkConnection() {
        return Observable.fromCallable(panelControl::isConnected);
    }

    /**
     * Request connection.
     */
    private Observable<WatchFilmResult> requestStbConnection(WatchFilmResult result) {
        // The panel calls run on the Android main thread, and observeOn moves the
        // ERR_STB_CONNECTION result back to io for downstream stages.
        return Observable.just(result.changeStatus(ERR_STB_CONNECTION))
                .doOnNext(it -> {
                    panelControl.requestConnection();
                    panelControl.maximize();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
    }

    private Observable<WatchFilmResult> playFilm(WatchFilmResult result, PublishSubject<WatchFilmResult> directOut) {
        // Needs both the selected film id and the chosen item's magnet. An incomplete play result
        // and any error both map to ERR_STB_CONNECTION, so this stage never fails the stream.
        return tvCommands.watchPeers(result.selectedFilm().id(), result.selectedItem().magnet())
                .map(playResult -> playResult.isCompleted()
                        ? result.changeStatus(COMPLETED)
                        : result.changeStatus(ERR_STB_CONNECTION))
                .onErrorReturn(e -> result.changeStatus(ERR_STB_CONNECTION))
                .doOnSubscribe(() -> directOut.onNext(result.changeStatus(LOADING)));
    }
}

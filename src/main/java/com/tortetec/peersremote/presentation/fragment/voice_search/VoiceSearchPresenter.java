/*
 * Turns typed or spoken text into commands and carries out each one on the TV box or in the app.
 * Public entry methods push values into three PublishSubjects, and onCreate subscribes the
 * pipelines that consume them, so a value pushed before onCreate is lost. Recognized commands are
 * split by type into searches, film and channel playback, and remote control. Each result to be
 * shown is paired with the current view, moved to the main thread, and handed to a static show
 * method. The package-private methods at the end are the bodies of the stream steps that the step
 * classes call.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import android.os.Bundle;
import android.util.Pair;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.SearchHistory;
import com.tortetec.peersremote.domain.speech.VoiceCoordinator;
import com.tortetec.peersremote.domain.speech.command.control.ControllerCommandHandler;
import com.tortetec.peersremote.domain.speech.command.control.RewindCommandHandler;
import com.tortetec.peersremote.domain.speech.command.watch_channel.WatchChannelHandler;
import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelResult;
import com.tortetec.peersremote.domain.speech.command.watch_film.WatchFilmHandler;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmResult;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus;
import com.tortetec.peersremote.domain.speech.recognition.VoiceRecognition;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.ControllerCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.QueryCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.RewindCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchChannelCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.voice_activation.VoiceActivation;
import com.tortetec.peersremote.domain.speech.voice_activation.data.SpotterPhrase;
import com.tortetec.peersremote.presentation.components.info.SnackbarInfo;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.route.SearchRoute;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import toothpick.Toothpick;

/**
 * Voice search: a spoken phrase becomes a command, which plays a film or a channel, controls the
 * playback on the TV box, or opens the search screen. Recognition starts on the wake phrase or on
 * a request from another screen.
 */
public class VoiceSearchPresenter extends AppPresenter<VoiceSearchView> {

    VoiceActivation voiceActivation;
    VoiceRecognition voiceRecognition;
    VoiceCoordinator voiceCoordinator;
    WatchFilmHandler watchFilmHandler;
    WatchChannelHandler watchChannelHandler;
    ControllerCommandHandler commandHandler;
    RewindCommandHandler rewindCommandHandler;
    SearchHistory searchHistory;

    /**
     * A PublishSubject does not replay, so only values pushed after onCreate subscribed the
     * pipelines reach them.
     */
    private final PublishSubject<String> voiceQueries = PublishSubject.create();
    private final PublishSubject<WatchFilmResult> filmSelections = PublishSubject.create();
    private final PublishSubject<WatchChannelResult> channelSelections = PublishSubject.create();

    public VoiceSearchPresenter() {
        // Injection happens in the constructor, so the handlers are in place before onCreate
        // builds the pipelines.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        startVoiceActivation();
        listenSearchRequests();
        initVoiceRecognition();
        initWatchHandlers();
    }

    /**
     * The text the speech recognizer heard.
     */
    public void voiceQuery(String text) {
        voiceQueries.onNext(text);
    }

    /**
     * The film picked in the choice dialog, or the result CANCELED when the dialog was closed.
     */
    public void selectFilm(WatchFilmResult result) {
        filmSelections.onNext(result);
    }

    public void selectChannel(WatchChannelResult result) {
        channelSelections.onNext(result);
    }

    /**
     * The query is stored in the search history before the search screen is opened with it.
     */
    public void search(String query) {
        searchHistory.add(query);
        asyncRoute(new SearchRoute(query));
    }

    /**
     * A failure here is only logged, and after it this subscription gets no more wake phrases.
     */
    private void startVoiceActivation() {
        // Without a spotter (no model, no microphone) voice search still starts by hand.
        add(voiceActivation.listen()
                .flatMap(StartVoiceActivationFunc.lambdaFactory$(this))
                .subscribe(StartVoiceRecognitionAction.lambdaFactory$(),
                        e -> AppLog.e("Voice activation failed: " + e)));
    }

    private void listenSearchRequests() {
        // The step that starts recognition is moved to the main thread because it reaches the
        // view.
        add(voiceCoordinator.searchRequests()
                .flatMap(ListenSearchRequestsFunc.lambdaFactory$(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VoiceRecognitionStartAction.lambdaFactory$()));
    }

    private void initVoiceRecognition() {
        // share makes all five branches below use one recognition per phrase; without it each
        // ofType subscription would run recognize again for the same text.
        Observable<VoiceCommand> commands = voiceQueries
                .<VoiceCommand>flatMap(InitVoiceRecognitionFunc.lambdaFactory$(this))
                .share();

        add(commands.ofType(QueryCommand.class)
                .map(QueryFunc.lambdaFactory$())
                .subscribe(SearchAction.lambdaFactory$(this)));

        // A film command becomes a result from the film handler, which is then paired with the
        // view and shown as a dialog on the main thread.
        add(commands.ofType(WatchFilmCommand.class)
                .flatMap(command -> watchFilmHandler.handle(command))
                .flatMap(result -> viewFirst().map(CommandFilmViewFunc.lambdaFactory$(result)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowWatchFilmResultAction.lambdaFactory$()));

        add(commands.ofType(WatchChannelCommand.class)
                .flatMap(command -> watchChannelHandler.handle(command))
                .flatMap(result -> viewFirst().map(CommandChannelViewFunc.lambdaFactory$(result)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowWatchChannelResultAction.lambdaFactory$()));

        // onErrorReturn sits on the inner stream, so a failed command becomes false and shows a
        // snackbar, while the outer commands stream stays alive for the next phrase.
        add(commands.ofType(ControllerCommand.class)
                .flatMap(command -> commandHandler.handle(command).onErrorReturn(e -> false))
                .subscribe(this::showCommandResult));

        add(commands.ofType(RewindCommand.class)
                .flatMap(command -> rewindCommandHandler.handle(command).onErrorReturn(e -> false))
                .subscribe(this::showCommandResult));
    }

    private void initWatchHandlers() {
        // A failure while loading a picked film becomes that film's result with status
        // ERR_NETWORK, so the user sees an error dialog and later picks are still handled.
        add(filmSelections
                .flatMap(result -> watchFilmHandler.handle(result).onErrorReturn(filmError(result)))
                .flatMap(result -> viewFirst().map(SelectedFilmViewFunc.lambdaFactory$(result)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowWatchFilmResultAction.lambdaFactory$()));

        add(channelSelections
                .flatMap(HandleSelectedChannelFunc.lambdaFactory$(this))
                .flatMap(SelectedChannelViewPairFunc.lambdaFactory$(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowWatchChannelResultAction.lambdaFactory$()));
    }

    /**
     * WatchFilmErrorFunc is a raw Func1, so it is returned here under its typed signature.
     */
    @SuppressWarnings("unchecked")
    private Func1<Throwable, WatchFilmResult> filmError(WatchFilmResult result) {
        return WatchFilmErrorFunc.lambdaFactory$(result);
    }

    /**
     * A successful command shows nothing; only false, including a failure turned into false above,
     * shows the snackbar.
     */
    private void showCommandResult(boolean done) {
        if (!done) {
            asyncInfo(new SnackbarInfo(R.string.err_cant_execute));
        }
    }

    // The methods below are the bodies of the stream steps above; the step classes of this package
    // call them.

    Observable<VoiceSearchView> viewOnPhrase(SpotterPhrase phrase) {
        // The phrase itself is not used; only the view that follows matters.
        return viewFirst();
    }

    Observable<VoiceSearchView> viewOnSearchRequest(Boolean request) {
        return viewFirst();
    }

    /**
     * A phrase that cannot be analysed shows the error and ends, so the next phrase is heard.
     */
    Observable<VoiceCommand> recognize(String text) {
        // Recognition runs on the io scheduler, off the thread that pushed the text.
        return voiceRecognition.recognize(text)
                .subscribeOn(Schedulers.io())
                .doOnError(HandleErrorAction.lambdaFactory$(this))
                .onErrorResumeNext(Observable.empty());
    }

    static Pair<VoiceSearchView, WatchFilmResult> pairWithCommandFilmResult(WatchFilmResult result, VoiceSearchView view) {
        // The view goes first so the static show step can call it without holding the presenter.
        return Pair.create(view, result);
    }

    static Pair<VoiceSearchView, WatchChannelResult> pairWithCommandChannelResult(WatchChannelResult result, VoiceSearchView view) {
        return Pair.create(view, result);
    }

    /**
     * Loading the picked film failed.
     */
    static WatchFilmResult watchFilmError(WatchFilmResult result, Throwable error) {
        // The error itself is dropped; every failure is shown as a network error.
        return result.changeStatus(WatchFilmStatus.ERR_NETWORK);
    }

    static Pair<VoiceSearchView, WatchFilmResult> pairWithSelectedFilmResult(WatchFilmResult result, VoiceSearchView view) {
        return Pair.create(view, result);
    }

    static void showWatchChannelResult(Pair<VoiceSearchView, WatchChannelResult> pair) {
        // Runs on the main thread, after the observeOn step of the pipeline.
        pair.first.showWatchChannelResult(pair.second);
    }

    Observable<Pair<VoiceSearchView, WatchChannelResult>> selectedChannelViewPair(WatchChannelResult result) {
        return viewFirst().map(SelectedChannelViewFunc.lambdaFactory$(result));
    }

    static Pair<VoiceSearchView, WatchChannelResult> pairWithSelectedChannelResult(WatchChannelResult result, VoiceSearchView view) {
        return Pair.create(view, result);
    }

    Observable<WatchChannelResult> handleSelectedChannel(WatchChannelResult result) {
        // The picked channel result goes straight to the channel handler, which returns the result
        // to show.
        return watchChannelHandler.handle(result);
    }

    static void showWatchFilmResult(Pair<VoiceSearchView, WatchFilmResult> pair) {
        pair.first.showWatchFilmResult(pair.second);
    }
}

/*
 * Loads the three rows of the main screen and keeps the banner state in the main_screen
 * preferences. Three Nucleus restartables fetch new films, live channels and YouTube videos off
 * the main thread; the films and channels are remembered by id so that a clicked poster can be
 * turned back into its film or channel. A launch counter and two done flags decide on each view
 * attach which banners show. Clicking the voice-intro banner sets an in-memory flag that
 * onScreenResumed consumes once, asking the voice coordinator for a voice search.
 */
package com.tortetec.peersremote.presentation.screens.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.speech.VoiceCoordinator;
import com.tortetec.peersremote.domain.youtube.YouTubeLoader;
import com.tortetec.peersremote.entity.films.FilmRepository;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.mapper.PosterChannelMapper;
import com.tortetec.peersremote.presentation.mapper.PosterFilmMapper;
import com.tortetec.peersremote.presentation.mapper.PosterYoutubeMapper;
import com.tortetec.peersremote.presentation.route.FilmDetailsRoute;
import com.tortetec.peersremote.presentation.route.IntroRoute;
import com.tortetec.peersremote.presentation.route.TvDetailsRoute;
import com.tortetec.peersremote.presentation.route.YouTubeAfficheRoute;
import com.tortetec.peersremote.presentation.screens.intro.IntroPage;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;
import com.tortetec.peersremote.presentation.screens.youtube.content.YouTubeContentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fills the main screen's rows and decides when its banners show: the voice-intro banner until
 * the user opens or closes it, the rate banner from the RATE_AFTER_LAUNCHES-th start of the main
 * screen until the user rates or closes it. The voice-intro banner opens the voice help page, and
 * voice search starts when the user comes back from it.
 */
public class MainPresenter extends AppPresenter<MainView> {

    /**
     * Preference file and keys; the counter and both flags stay there across app starts.
     */
    static final String PREFERENCES = "main_screen";
    static final String KEY_LAUNCHES = "launches";
    static final String KEY_RATE_DONE = "rate_done";
    static final String KEY_VOICE_INTRO_DONE = "voice_intro_done";
    /**
     * Example: on the fifth start the counter goes from 4 to 5, and 5 >= 5 shows the rate banner
     * from that attach on.
     */
    static final int RATE_AFTER_LAUNCHES = 5;

    /**
     * Ids of the restartables; start uses the same ids to run them.
     */
    private static final int LOAD_FILMS = 1;
    private static final int LOAD_CHANNELS = 2;
    private static final int LOAD_YOUTUBE = 3;

    private final SharedPreferences preferences;
    private final FilmRepository filmRepository;
    private final ChannelLoader channelLoader;
    private final YouTubeLoader youTubeLoader;
    private final VoiceCoordinator voiceCoordinator;
    /**
     * Kept in memory only, so a voice search asked for from the banner is lost if the presenter is
     * destroyed before the screen resumes.
     */
    private boolean voiceSearchDue;

    // The films of the row by poster id, for opening the one clicked.
    private final Map<String, Film> shownFilms = new HashMap<>();
    private final Map<String, Channel> shownChannels = new HashMap<>();

    public MainPresenter() {
        preferences = PeersApp.instance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        filmRepository = PeersApp.scope().getInstance(FilmRepository.class);
        channelLoader = PeersApp.scope().getInstance(ChannelLoader.class);
        youTubeLoader = PeersApp.scope().getInstance(YouTubeLoader.class);
        voiceCoordinator = PeersApp.scope().getInstance(VoiceCoordinator.class);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        PosterFilmMapper filmMapper = new PosterFilmMapper();
        // Only the first page of films, sorted by time, is loaded; the latest list is cached and
        // delivered to the view when one is attached.
        restartableLatestCache(LOAD_FILMS,
                () -> filmRepository.films(SortType.TIME, 1)
                        .map(page -> page.items())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::rememberFilms)
                        .map(filmMapper::map),
                MainView::showNewFilms,
                (view, error) -> handleErrorByDefault(error));

        PosterChannelMapper channelMapper = new PosterChannelMapper();
        restartableLatestCache(LOAD_CHANNELS,
                () -> channelLoader.allChannelIds()
                        .flatMap(channelLoader::channels)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::rememberChannels)
                        .map(channelMapper::map),
                MainView::showLiveChannels,
                (view, error) -> handleErrorByDefault(error));

        PosterYoutubeMapper youTubeMapper = new PosterYoutubeMapper();
        restartableLatestCache(LOAD_YOUTUBE,
                () -> youTubeLoader.videos()
                        .map(youTubeMapper::map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                MainView::showYouTubeChannels,
                (view, error) -> handleErrorByDefault(error));

        // One start of the main screen per presenter: a recreated activity keeps its presenter,
        // and the restartables come back by themselves.
        if (savedState == null) {
            // The counter is incremented only here, so a screen whose savedState is not null is
            // not counted.
            preferences.edit().putInt(KEY_LAUNCHES, preferences.getInt(KEY_LAUNCHES, 0) + 1).apply();
            start(LOAD_FILMS);
            start(LOAD_CHANNELS);
            start(LOAD_YOUTUBE);
        }
    }

    @Override
    protected void onTakeView(MainView view) {
        super.onTakeView(view);
        // Asked again on every attach, so a recreated view shows the banners that are still due.
        if (!preferences.getBoolean(KEY_VOICE_INTRO_DONE, false)) {
            view.showVoiceSearchNotification();
        }
        if (!preferences.getBoolean(KEY_RATE_DONE, false)
                && preferences.getInt(KEY_LAUNCHES, 0) >= RATE_AFTER_LAUNCHES) {
            view.showRateAppNotification();
        }
    }

    /**
     * The main screen is in front again: back from the voice help page, voice search starts.
     */
    public void onScreenResumed() {
        if (voiceSearchDue) {
            // The flag is cleared before the request, so one banner click gives one voice search.
            voiceSearchDue = false;
            voiceCoordinator.requestVoiceSearch();
        }
    }

    // Rows

    public void onFilmClicked(Poster poster) {
        // Keys are the id as a string, looked up with the poster id; a poster with no remembered
        // film is ignored.
        Film film = shownFilms.get(poster.id());
        if (film != null) {
            asyncRoute(new FilmDetailsRoute(film));
        }
    }

    public void onChannelClicked(Poster poster) {
        // Same lookup as for films; a channel that is no longer remembered opens nothing.
        Channel channel = shownChannels.get(poster.id());
        if (channel != null) {
            asyncRoute(new TvDetailsRoute(TvAfficheParams.live(channel)));
        }
    }

    public void onYouTubeClicked(Poster poster) {
        // YouTube posters need no lookup, since the poster id is passed on as it is.
        asyncRoute(new YouTubeAfficheRoute(new YouTubeAfficheParams(poster.id())));
    }

    public void onAllYouTubeClicked(List<Poster> posters) {
        // The list is copied now because the route runs later, when the adapter's list may have
        // changed.
        List<Poster> copy = new ArrayList<>(posters);
        asyncRoute(context -> context.startActivity(YouTubeContentActivity.getCallingIntent(context, copy)));
    }

    private void rememberFilms(List<Film> films) {
        // Clearing first means the map holds only the latest list, so a poster from an older list
        // finds nothing.
        shownFilms.clear();
        for (Film film : films) {
            shownFilms.put(String.valueOf(film.id()), film);
        }
    }

    private void rememberChannels(List<Channel> channels) {
        shownChannels.clear();
        for (Channel channel : channels) {
            shownChannels.put(String.valueOf(channel.id()), channel);
        }
    }

    // Banners

    public void onRateClicked() {
        // Clicking or closing both set the done flag, so the rate banner shows until the first of
        // them.
        preferences.edit().putBoolean(KEY_RATE_DONE, true).apply();
        asyncRoute(MainPresenter::openStorePage);
    }

    public void onRateClosed() {
        preferences.edit().putBoolean(KEY_RATE_DONE, true).apply();
    }

    public void onVoiceIntroClicked() {
        preferences.edit().putBoolean(KEY_VOICE_INTRO_DONE, true).apply();
        // The flag is set before the help page opens; the next onScreenResumed, after coming back,
        // starts voice search.
        voiceSearchDue = true;
        asyncRoute(new IntroRoute(IntroPage.VOICE));
    }

    public void onVoiceIntroClosed() {
        preferences.edit().putBoolean(KEY_VOICE_INTRO_DONE, true).apply();
    }

    /**
     * The app's page in the store app, or on the store's web site when no store app is there.
     */
    private static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme opens the store app; with no app to handle it, the same page opens
            // on the store's web site.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

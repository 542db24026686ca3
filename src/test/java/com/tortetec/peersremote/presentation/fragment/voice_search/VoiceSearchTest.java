package com.tortetec.peersremote.presentation.fragment.voice_search;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.screens.intro.IntroActivity;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;
import com.tortetec.peersremote.presentation.screens.search.container.SearchActivity;
import com.tortetec.peersremote.presentation.screens.search.container.SearchParams;
import com.tortetec.peersremote.presentation.screens.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.yandex.speechkit.SpokenPhrase;
import stubs.server.ServiceServer;

/**
 * Spoken phrases on the main screen, from the speech recognizer's answer to the stand-in box or
 * the search screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {
    @Rule
    public final TvBoxRule rule = new TvBoxRule();

    /**
     * The controller is kept so a test can drive the main screen through pause and resume.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        ServiceServer.ensureRunning();
        // Registers an activity for the speech intent, so the package manager finds a recognizer
        // when the app looks for one.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.google.android.googlequicksearchbox";
        recognizer.activityInfo.name = "RecognizerActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        // Connects before the screens are built, so commands go to the box.
        rule.connect();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash's delay pass so that it starts the main screen. The main screen is then
        // built from that intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        activity = screen.get();
    }

    private VoiceSearchFragment fragment() {
        // Finds the fragment by its class name as the tag.
        return (VoiceSearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VoiceSearchFragment.class.getName());
    }

    /**
     * The speech recognizer the app started last, or null; other started screens are skipped.
     */
    private ShadowActivity.IntentForResult recognizerRequest() {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (request != null && !RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(request.intent.getAction()));
        return request;
    }

    /**
     * Starts recognition, takes the request it made, and answers it with RESULT_OK and a results
     * list holding just the given text.
     */
    private void say(String text) {
        fragment().startVoiceRecognition();
        ShadowActivity.IntentForResult request = recognizerRequest();
        assertNotNull("no recognizer started", request);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(text))));
    }

    /**
     * Removes started screens until one is the search screen, then compares its query. It returns
     * false once the queue is empty, so await keeps polling.
     */
    private boolean searchOpened(String query) {
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null
                    && SearchActivity.class.getName().equals(started.getComponent().getClassName())) {
                return query.equals(((SearchParams) started.getSerializableExtra("SearchActivity.Params")).getQuery());
            }
        }
        return false;
    }

    @Test
    public void spokenCommandsReachTheBoxOrTheSearch() {
        say("включи канал новости 24");
        // Each command is checked by the box state it should produce: channel 3, film 107 playing,
        // then paused, a position of at least 5 minutes (300000 ms), and volume 35.
        await(() -> Long.valueOf(3).equals(rule.box.channelId()));

        say("смотреть ключ от дома");
        await(() -> rule.box.filmId() == 107 && "playing".equals(rule.box.filmState()));
        say("поставь на паузу");
        await(() -> "paused".equals(rule.box.filmState()));
        say("перемотай вперёд на 5 минут");
        await(() -> rule.box.filmPosition() >= 5 * 60 * 1000);
        say("сделай громче");
        await(() -> rule.box.volume() == 35);

        say("новые комедии");
        // A phrase that is not a command opens the search with the whole phrase as the query.
        await(() -> searchOpened("новые комедии"));
    }

    @Test
    public void severalFitsAreOfferedAndThePickIsPlayed() {
        say("смотреть тихая гавань");
        // Two films fit the phrase, so a picker dialog is shown.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measures and lays out the list by hand, so row holders exist to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        await(() -> rule.box.filmId() == 121);

        // The longer phrase names one of the two films, which then plays without a pick made in
        // the test.
        say("смотреть тихая гавань сезон 1");
        await(() -> rule.box.filmId() == 120);
    }

    @Test
    public void theVoiceBannerOpensTheVoiceHelpThenStartsTheRecognizer() {
        activity.findViewById(R.id.voice_intro_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), help.getComponent().getClassName());
        // Only the help page has started so far; no recognizer has been requested.
        assertNull(recognizerRequest());

        // Takes the main screen through a stop and a restart as if it were returning from the help
        // page. Only after that is the recognizer requested.
        screen.pause().stop().restart().start().resume(); // back from the help page
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(recognizerRequest());
    }

    @Test
    public void wakePhraseStartsTheRecognizer() {
        // The spotter starts on the main thread once the main screen is up.
        await(() -> {
            // Repeats the wake phrase on each poll, because the spotter may not be listening yet.
            SpokenPhrase.spot("слушай");
            return recognizerRequest() != null;
        });
    }
}

/*
 * Drives the real app UI under Robolectric from the splash screen to MainActivity, then works the
 * bottom panel end to end against a TvBox from TvBoxRule and against ServiceServer. Each step acts
 * on a view or a popup menu, then calls await, which runs the main looper until the box state and
 * the panel text agree. The steps build on one another: connecting comes first, then a film
 * started through TvCommands, then playback, seeking, audio track, volume, stop, power and
 * disconnect, so their order must be kept.
 */
package com.tortetec.peersremote.presentation.bottom_panel;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;
import com.tortetec.peersremote.presentation.screens.splash.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import stubs.server.ServiceServer;

/**
 * From the app's start (the launcher screen): the bottom panel connects to the stand-in box by a
 * typed address, each control changes the box, and the panel shows what the box plays (the film's
 * title comes from the service stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class BottomViewPresenterImplTest {
    @Rule
    public final TvBoxRule rule = new TvBoxRule();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
        // the launcher screen, then the screen it leads to
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash screen's delayed work run so that it starts the next activity;
        // Robolectric only records that Intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from the recorded Intent so it gets whatever the splash screen put
        // into it.
        activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void connectsByTypedAddressAndControlsTheBox() {
        // Waits for the manual input button, which may appear later.
        await(() -> shown(R.id.b_manual_input));
        click(R.id.b_manual_input);
        await(() -> shown(R.id.input_port));
        ((EditText) view(R.id.input_ip)).setText("127.0.0.1");
        ((EditText) view(R.id.input_port)).setText(String.valueOf(rule.box.port()));
        click(R.id.b_connect);
        // The panel counts as connected once the play/pause button is shown and the header reads
        // the connected title.
        await(() -> shown(R.id.b_play_pause) && text(R.id.sheet_header_title).equals(string(R.string.sheet_title_connected)));

        // Starts film 101 on the box directly rather than through the UI; the panel then shows its
        // title, which comes from the films service.
        PeersApp.scope().getInstance(TvCommands.class).watchPeers(101, "film-101").toBlocking().first();
        await(() -> text(R.id.sheet_header_title).equals("Летний ливень"));
        click(R.id.b_play_pause);
        // One click pauses the film, and the subtitle switches to the loading text.
        await(() -> rule.box.filmState().equals("paused") && text(R.id.sheet_header_subtitle).equals(string(R.string.sheet_title_loading)));
        // The header's quick button turns to play as well.
        assertEquals(R.drawable.ic_play_blue_36dp, shadowOf(((ImageView) view(R.id.sheet_header_button)).getDrawable()).getCreatedFromResId());
        click(R.id.b_play_pause);
        await(() -> rule.box.filmState().equals("playing"));
        click(R.id.b_next);
        // Next and previous move the episode index from 0 to 1 and back again.
        await(() -> rule.box.episode() == 1);
        click(R.id.b_prev);
        await(() -> rule.box.episode() == 0);

        SeekBar seekBar = (SeekBar) view(R.id.seekbar);
        // Waits for the seek bar to become enabled before it is touched.
        await(seekBar::isEnabled);
        // Calls the listener directly in the order a real drag would: start, change, then stop.
        SeekBar.OnSeekBarChangeListener seek = shadowOf(seekBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(seekBar);
        seek.onProgressChanged(seekBar, seekBar.getMax() / 2, true);
        seek.onStopTrackingTouch(seekBar);
        // Half of getMax() is expected to land near 45 minutes, within one minute.
        await(() -> Math.abs(rule.box.filmPosition() - 45 * 60 * 1000L) < 60 * 1000L);

        PeersApp.scope().getInstance(BottomViewControl.class).maximize();
        // Waits until the sheet content's parent has moved up to y 0.
        await(() -> ((View) view(R.id.sheet_content).getParent()).getY() == 0);
        click(R.id.sheet_header_button);
        choose(R.id.audios_item);
        // The audio track popup is filled in later, and its second item should read English.
        await(() -> ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1).getTitle().equals("English"));
        choose(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1));
        // Choosing the second track sets audio id 1 on the box.
        await(() -> rule.box.audioId() == 1);

        // Sends a down touch and then an up touch instead of a click; one press is expected to
        // give volume 35 and to give the filled bar some width.
        touch(R.id.b_more_volume, MotionEvent.ACTION_DOWN, 0);
        touch(R.id.b_more_volume, MotionEvent.ACTION_UP, 0);
        await(() -> rule.box.volume() == 35 && view(R.id.volume_full).getLayoutParams().width > 0);
        View volume = view(R.id.volume_layout);
        touch(R.id.volume_layout, MotionEvent.ACTION_DOWN, 0);
        // Dragging to 0.6 of the bar's width sets the volume to 60, so the width spans 0 to 100.
        touch(R.id.volume_layout, MotionEvent.ACTION_MOVE, volume.getWidth() * 0.6f);
        await(() -> rule.box.volume() == 60);

        click(R.id.b_stop);
        // Stop returns the header to the connected title.
        await(() -> rule.box.filmState().equals("stopped") && text(R.id.sheet_header_title).equals(string(R.string.sheet_title_connected)));
        click(R.id.b_power);
        await(() -> !rule.box.isTurnedOn());
        click(R.id.b_disconnect);
        // After disconnecting, the header shows the discovery title.
        await(() -> text(R.id.sheet_header_title).equals(string(R.string.sheet_title_discovery)));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private boolean shown(int id) {
        View view = view(id);
        // Checks for null, since a view may not exist yet while waiting.
        return view != null && view.isShown();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String string(int id) {
        return activity.getString(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private static void choose(int itemId) {
        // Picks an item by its id from the most recently shown popup menu.
        choose(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(itemId));
    }

    private static void choose(MenuItem item) {
        // Calls the popup's click listener directly instead of clicking a view.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item);
    }

    private void touch(int id, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Sends a touch at x with y set to 0, with both the down time and the event time set to
        // now.
        view(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 0, 0));
    }
}

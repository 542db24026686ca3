/*
 * Drives the main screen's manual address form through a failed connection and then both buttons
 * of the error sheet. RxJava computation timers run on a test clock that the test moves by hand.
 * The activity and clock fields are shared with the helpers, which look up views by id in the
 * activity.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * A typed address that is no address is refused; one where no box answers shows, after the 40 s
 * connect budget (run on a test clock), the error, whose retry connects again and whose search goes
 * back to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionErrorPresenterImplTest {
    private final TestScheduler clock = new TestScheduler();
    private MainActivity activity;

    @After
    public void tearDown() {
        // Clears the scheduler hook so later tests in the same JVM get the real computation
        // scheduler again.
        RxJavaHooks.reset();
    }

    @Test
    public void aFailedConnectionOffersRetryAndSearch() throws Exception {
        // This is set before the activity is built so that the connect's timers are scheduled on
        // the test clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        // The try block closes the socket, so the port was free a moment ago and nothing listens
        // on it when the app connects.
        int deadPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(R.id.b_manual_input));
        click(R.id.b_manual_input);
        await(() -> shown(R.id.input_port));
        ((EditText) view(R.id.input_ip)).setText("127.0.0.256");
        ((EditText) view(R.id.input_port)).setText("80");
        // An octet of 256 makes the address invalid, so the button stays disabled even though the
        // port is valid.
        assertFalse(view(R.id.b_connect).isEnabled());
        ((EditText) view(R.id.input_ip)).setText("127.0.0.1");
        ((EditText) view(R.id.input_port)).setText(String.valueOf(deadPort));
        click(R.id.b_connect);

        awaitError();
        click(R.id.b_repeat);
        await(() -> title().equals(activity.getString(R.string.sheet_title_connecting)));
        awaitError();
        click(R.id.b_find);
        await(() -> title().equals(activity.getString(R.string.sheet_title_discovery)));
    }

    /**
     * Each time await checks the condition, the clock moves one second, so the error sheet appears
     * once enough polls have covered the connect budget.
     */
    private void awaitError() {
        await(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return shown(R.id.b_repeat) && title().equals(activity.getString(R.string.sheet_title_error_connecting));
        });
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private boolean shown(int id) {
        View view = view(id);
        // A null view means the id is not in the current layout, and it counts as not shown.
        return view != null && view.isShown();
    }

    private String title() {
        return ((TextView) view(R.id.sheet_header_title)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
    }
}

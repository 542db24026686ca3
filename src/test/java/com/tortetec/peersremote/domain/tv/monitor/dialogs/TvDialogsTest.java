package com.tortetec.peersremote.domain.tv.monitor.dialogs;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.entity.tv.data.TvDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

/**
 * Dialogs of the box's two apps reach the phone under ids of their own (the box numbers each
 * app's dialogs from 1), and an answer goes back to the app that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class TvDialogsTest {
    @Rule
    public final TvBoxRule rule = new TvBoxRule();

    @Test
    public void dialogsOfBothAppsAreAnsweredWhereTheyCameFrom() {
        rule.connect();
        TvDialogs dialogs = PeersApp.scope().getInstance(TvMonitor.class).dialogs();
        rule.box.showDialog(false, "Film", "Continue?", Arrays.asList("Yes", "No"), true);
        List<TvDialog> shown = new CopyOnWriteArrayList<>();
        dialogs.dialogShown().subscribe(shown::add);
        rule.box.showDialog(true, "Channel", "Record?", Arrays.asList("Yes", "No", "Later"), false);
        // the TV's dialog may come both in the list of open ones and as an event
        await(() -> dialog(shown, "Film") != null && dialog(shown, "Channel") != null);

        TvDialog film = dialog(shown, "Film");
        TvDialog channel = dialog(shown, "Channel");
        assertNotEquals(film.id, channel.id);
        TestSubscriber<Long> hidden = new TestSubscriber<>();
        dialogs.dialogHidden().subscribe(hidden);
        dialogs.dialogSelect(channel.id, 2).toBlocking().first();
        dialogs.dialogCancel(film.id).toBlocking().first();

        assertEquals(Arrays.asList("tv.select 1 2", "cancel 1"), rule.box.dialogAnswers());
        await(() -> hidden.getValueCount() == 2);
        assertEquals(Arrays.asList(channel.id, film.id), hidden.getOnNextEvents());
    }

    private static TvDialog dialog(List<TvDialog> shown, String title) {
        return Stream.of(shown).filter(it -> it.title.equals(title)).findFirst().orElse(null);
    }
}

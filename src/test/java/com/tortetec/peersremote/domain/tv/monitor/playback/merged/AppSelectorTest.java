package com.tortetec.peersremote.domain.tv.monitor.playback.merged;

import static org.junit.Assert.assertEquals;

import com.tortetec.peersremote.domain.tv.data.AppType;

import org.junit.Test;

/**
 * The app the panel follows is the one whose state ranks highest (playing, loading, paused,
 * stopped); ties go to YouTube, then films.
 */
public class AppSelectorTest {
    private final AppSelector selector = new AppSelector(null, null, null);

    @Test
    public void theAppThatRanksHighestIsActive() {
        assertEquals(AppType.TV, selector.chooseActiveApp("paused", "playing", "stopped"));
        assertEquals(AppType.YOUTUBE, selector.chooseActiveApp("stopped", "paused", "playing"));
        assertEquals(AppType.YOUTUBE, selector.chooseActiveApp("stopped", "paused", "paused"));
        assertEquals(AppType.PEERS, selector.chooseActiveApp("loading", "paused", "stopped"));
        assertEquals(AppType.YOUTUBE, selector.chooseActiveApp("stopped", "stopped", "stopped"));
    }
}

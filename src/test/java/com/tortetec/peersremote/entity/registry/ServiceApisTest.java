/*
 * Checks three paths through the app's service plumbing, each taken from the app scope and run
 * against ServiceServer. ServiceFilter picks services by API type and version together with a
 * token, MediaLocatorRepository tells which items have rips, and ApiBuilders makes auth and IPTV
 * API clients for explicit base URLs. The last test gets its own token through the auth API before
 * it calls the IPTV root.
 */
package com.tortetec.peersremote.entity.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.datasource.auth1.AuthApiV1;
import com.tortetec.peersremote.datasource.iptv.IPTVApi;
import com.tortetec.peersremote.entity.auth.data.Token;
import com.tortetec.peersremote.entity.common.ServiceFilter;
import com.tortetec.peersremote.entity.media_locator.MediaLocatorRepository;
import com.tortetec.peersremote.entity.media_locator.data.Source;
import com.tortetec.peersremote.entity.registry.data.ApiType;
import com.tortetec.peersremote.entity.registry.data.Service;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * The service APIs read through the app's registry, auth and API builders from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceApisTest {

    @Before
    public void startStandIn() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void serviceFilterGivesServicesOfTheVersionsAskedWithTheirTokens() {
        ServiceFilter filter = PeersApp.scope().getInstance(ServiceFilter.class);

        // Asks for IPTV services of version 1 or 2, with the boolean passed as true in both calls.
        List<Pair<Service, Token>> iptv = filter.filter(ApiType.IPTV, Arrays.asList(1, 2), true)
                .toBlocking().single();

        assertEquals(1, iptv.size());
        // The single match lists version 2 first, and its token already carries the Bearer prefix.
        assertEquals(2, iptv.get(0).first.versions().get(0).version());
        assertTrue(iptv.get(0).second.token().startsWith("Bearer "));
        // Asking for version 1 alone returns an empty list.
        assertTrue(filter.filter(ApiType.IPTV, Collections.singletonList(1), true)
                .toBlocking().single().isEmpty());
    }

    @Test
    public void mediaLocatorTellsWhatCanBeWatched() {
        MediaLocatorRepository repo = PeersApp.scope().getInstance(MediaLocatorRepository.class);
        // channel 1, and its first telecast ten days from now
        long future = (100000L + java.time.LocalDate.now().plusDays(10).toEpochDay()) * 100;

        List<Source> sources = repo.getSources(1, Arrays.asList(1L, future)).toBlocking().single();

        // Item 1 has one rip, and the future telecast has none.
        assertEquals(1, sources.get(0).rips().size());
        assertEquals(0, sources.get(1).rips().size());
    }

    @Test
    public void playlistIsReadAsTextAtALocationWithoutTrailingSlash() {
        ApiBuilders builders = PeersApp.scope().getInstance(ApiBuilders.class);
        // Anonymous user credentials give an access token, which is used only for the next call.
        String token = builders.build(ApiType.AUTH, "http://127.0.0.1:18080/auth/v1", AuthApiV1.class)
                .userCredentials("anonymous", "id", "secret", "uid").toBlocking().single().accessToken;

        // The base URL has no trailing slash, and root returns the playlist as a plain String.
        String playlist = builders.build(ApiType.IPTV, "http://127.0.0.1:18080/iptv/v2", IPTVApi.class)
                .root("Bearer " + token).toBlocking().single();

        // The raw text must begin with the M3U header followed by an LF line end.
        assertTrue(playlist.startsWith("#EXTM3U\n"));
    }
}

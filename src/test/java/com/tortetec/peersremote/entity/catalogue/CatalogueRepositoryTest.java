package com.tortetec.peersremote.entity.catalogue;

import static org.junit.Assert.assertEquals;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.catalogue.data.MediaGuideType;
import com.tortetec.peersremote.entity.catalogue.data.Rubric;
import com.tortetec.peersremote.entity.catalogue.data.RubricOption;
import com.tortetec.peersremote.entity.catalogue.data.RubricOptionType;
import com.tortetec.peersremote.entity.catalogue.data.RubricUIHint;
import com.tortetec.peersremote.entity.catalogue.data.SelectionPage;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * The catalogue read with a token through the registry, auth and service filter from the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueRepositoryTest {

    @Before
    public void startStandIn() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void searchRubricFindsChannelsThenTelecasts() {
        CatalogueRepository repo = PeersApp.scope().getInstance(CatalogueRepository.class);
        Rubric search = Stream.of(repo.rubricator(null, null).toBlocking().single().items())
                .filter(rubric -> rubric.uiHint() == RubricUIHint.SEARCH).findFirst().get();
        RubricOption input = Stream.of(search.options())
                .filter(option -> option.type() == RubricOptionType.INPUT).findFirst().get();

        // The map pairs an option id with its value; the 1 passed here comes back as itemsSkipped.
        SelectionPage page = repo.selectRubricElements(search.id(),
                Collections.singletonMap(input.id(), "кино"), 1, 2).toBlocking().single();

        assertEquals(1, page.itemsSkipped());
        assertEquals(4, page.totalCount());
        // Channels come before telecasts, so skipping one item lands on a telecast.
        assertEquals(MediaGuideType.TELECAST, page.items().get(0).mediaType());
    }
}

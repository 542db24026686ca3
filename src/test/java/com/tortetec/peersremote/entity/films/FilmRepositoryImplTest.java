/*
 * Checks the film repository, taken from the app's dependency scope, against ServiceServer, which
 * each test first makes sure is running. Paging by update time, filtering by genre and year, text
 * search and lookup by id are each read through blocking waits on the returned observables, so
 * every assertion sees a finished result.
 */
package com.tortetec.peersremote.entity.films;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.common.PageResult;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.Tag;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * Films read through the registry and the films API (XML) from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmRepositoryImplTest {

    private FilmRepository repo;

    @Before
    public void setUp() throws Exception {
        // Runs before the scope lookup so the repository's requests have a server to answer them.
        ServiceServer.ensureRunning();
        repo = PeersApp.scope().getInstance(FilmRepository.class);
    }

    @Test
    public void filmsListPagesUntilTheLastPage() {
        PageResult<Film> first = repo.films(SortType.TIME, 1).toBlocking().single();
        // The last page number comes from the first page's pageCount, so this call depends on the
        // one before it; with a pageCount of 5 it asks for page 5.
        PageResult<Film> last = repo.films(SortType.TIME, first.pageCount()).toBlocking().single();

        assertTrue(first.hasMore());
        // Sorting by TIME puts newer updates first, so item 0's lastUpdate must come after item
        // 1's.
        assertTrue(first.items().get(0).lastUpdate().after(first.items().get(1).lastUpdate()));
        assertFalse(last.hasMore());
        assertFalse(last.items().isEmpty());
        // Asking one page past the end gives an empty list rather than an error.
        assertTrue(repo.films(SortType.TIME, first.pageCount() + 1).toBlocking().single().items().isEmpty());
    }

    @Test
    public void filtersAndSearchNarrowTheList() {
        // findFirst().get() throws if no genre is named serial, which fails the test before any
        // filtering is tried.
        Tag serial = Stream.of(repo.genres().toBlocking().single())
                .filter(tag -> "serial".equals(tag.name())).findFirst().get();

        List<Film> series = repo.films(SortType.POPULARITY, Collections.singletonList(serial), 2010, 2019, 1)
                .toBlocking().single().items();

        // Only ids 120 and 122 match the serial genre and the 2010 to 2019 range, and they come in
        // this order.
        assertEquals(Arrays.asList(120L, 122L), Stream.of(series).map(Film::id).toList());
        assertTrue(series.get(0).isSerial());
        assertEquals(6, series.get(0).episodes().size());
        assertEquals(Collections.singletonList("Драма"), Stream.of(series.get(0).genres()).map(Tag::title).toList());
        // An upper-case query is expected to find two films.
        assertEquals(2, repo.searchFilms("ГАВАНЬ", 1).toBlocking().single().items().size());
    }

    @Test
    public void filmsByIdKeepTheOrderAndLeaveOutUnknownOnes() {
        // 999 is an unknown id and is dropped from the result, while 103 and 101 keep the order
        // they were asked in.
        List<Film> films = repo.films(Arrays.asList(103L, 999L, 101L)).toBlocking().single();

        assertEquals(Arrays.asList(103L, 101L), Stream.of(films).map(Film::id).toList());
        assertEquals(1, films.get(0).episodes().size());
        assertEquals(Collections.singletonList(109L), Stream.of(films.get(0).relatedFilms()).map(Film::id).toList());
    }
}

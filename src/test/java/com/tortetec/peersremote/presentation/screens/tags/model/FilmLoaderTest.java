/*
 * Tests FilmLoader, which connects a TagModel's filters and page requests to a FilmRepository,
 * against PagedRepository. PagedRepository is a three-page repository that logs every page asked
 * for plus the tags and years of the last query. The @Before hook makes io-scheduler work run on
 * the calling thread, so most tests see a page load finish inside the call that asked for it. One
 * test removes the hook so loads run on io threads, as in the app. The tests cover adding up pages
 * while skipping serial pages for FILMS, restarting from page 1 on a filter change, retrying a
 * failed page, and requests that arrive while a page is loading.
 */
package com.tortetec.peersremote.presentation.screens.tags.model;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertEquals;

import com.tortetec.peersremote.entity.common.IntRange;
import com.tortetec.peersremote.entity.common.PageResult;
import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.FilmRepository;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.ImmutableFilm;
import com.tortetec.peersremote.entity.films.data.ImmutableTag;
import com.tortetec.peersremote.entity.films.data.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class FilmLoaderTest {

    /**
     * Holds the filters, the film list and the error stream that FilmLoader reads and writes.
     * Tests read the current films through ids().
     */
    private final TagModel model = new TagModel();
    /**
     * Its pages log is the record of what FilmLoader asked for.
     */
    private final PagedRepository repository = new PagedRepository();
    /**
     * Errors reported by the model, in order.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void runInPlace() {
        // Swaps the io scheduler for Schedulers.immediate, so page loads finish during the call
        // that requested them.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        model.errors().subscribe(errors::add);
        // The loader is attached to the model once here, and each test then only drives the model.
        new FilmLoader(model, repository).subscribe();
    }

    @After
    public void resetHooks() {
        // RxJavaHooks is static, so the hook is reset to keep immediate scheduling out of other
        // test classes in the same JVM.
        RxJavaHooks.reset();
    }

    @Test
    public void pagesAddUpUntilTheLastAndSeriesPagesAreSkippedForFilms() {
        // page 1: film 1 and serial 2; page 2: only serial 3; page 3 (last): film 4
        model.setContentType(ContentType.FILMS);
        model.setScreenTags(Collections.emptyList());
        // Once both filters are set, page 1 is loaded. FILMS drops serial 2, which leaves film 1.
        assertEquals(Arrays.asList(1L), ids());

        // Page 2 holds only serial 3, which is dropped, so the same request goes on to page 3 and
        // adds film 4.
        model.sendDataRequest();
        assertEquals(Arrays.asList(1L, 4L), ids());

        // Page 3 was the last of three, so this request loads nothing and the log still ends at 3.
        model.sendDataRequest();
        assertEquals(Arrays.asList(1, 2, 3), repository.pages);
    }

    @Test
    public void aFilterChangeStartsAgainFromPageOneWithScreenTagsGenresAndNarrowedYears() {
        // Genre tag with id 7, toggled on further down.
        Tag drama = tag(7, "Drama");
        model.setContentType(ContentType.SERIES);
        model.setScreenTags(Collections.singletonList(tag(5, "Actor")));
        // For SERIES only serial 2 from page 1 is kept. The query carries screen tag 5 and no year
        // bounds, printed as null-null.
        assertEquals(Arrays.asList(2L), ids());
        assertEquals("[5] null-null", repository.lastQuery);

        // The genre toggle and the year change each restart loading from page 1, which together
        // with the first load gives the three page-1 entries checked below.
        model.toggleTag(drama);
        // Only the lower bound moves, to 2000. The upper bound equals the full range's upper bound
        // and reaches the repository as null, so a bound at the edge of the full range is sent as
        // unset.
        model.setYearRange(new IntRange(2000, TagModel.fullYearRange().to()));
        assertEquals(Arrays.asList(2L), ids());
        assertEquals(Arrays.asList(1, 1, 1), repository.pages);
        // Screen tag 5 comes before genre 7 in the tags passed to the repository.
        assertEquals("[5, 7] 2000-null", repository.lastQuery);
    }

    @Test
    public void aFailedPageIsReportedAndAskedForAgainOnTheNextRequest() {
        model.setContentType(ContentType.MIX);
        model.setScreenTags(Collections.emptyList());
        // The next repository call fails once, then failNext clears itself.
        repository.failNext = true;
        // MIX keeps serials, so page 1 already gave films 1 and 2. The failed request for page 2
        // adds one error and leaves the list unchanged.
        model.sendDataRequest();
        assertEquals(1, errors.size());
        assertEquals(Arrays.asList(1L, 2L), ids());

        // The retry asks for page 2 again, as the log 1, 2, 2 shows, and adds serial 3. Page 3 is
        // not requested in the same call.
        model.sendDataRequest();
        assertEquals(Arrays.asList(1L, 2L, 3L), ids());
        assertEquals(Arrays.asList(1, 2, 2), repository.pages);
    }

    @Test
    public void aRequestSentAsSoonAsAPageShowsIsNotLost() {
        // Removes the immediate io scheduler, so results come back asynchronously and await polls
        // for the outcome.
        RxJavaHooks.reset(); // pages load on the io threads here, as in the app
        // as the endless grid does: each shown page asks for the next
        model.films().filter(films -> !films.isEmpty()).subscribe(films -> model.sendDataRequest());
        // Every non-empty list emitted sends another request, so the test passes only if a request
        // made while a page's result is being delivered still leads to a load.
        model.setContentType(ContentType.MIX);
        model.setScreenTags(Collections.emptyList());

        // Pages 1 to 3 give films 1 to 4 with serials kept, and each page must be asked for
        // exactly once.
        await(() -> ids().equals(Arrays.asList(1L, 2L, 3L, 4L)));
        assertEquals(Arrays.asList(1, 2, 3), repository.pages);
    }

    @Test
    public void aRequestThatComesWhileAPageLoadsIsServedAfterIt() {
        model.setContentType(ContentType.MIX);
        model.setScreenTags(Collections.emptyList());
        // From here on, page 2 returns this subject, which emits only when the test pushes a
        // value.
        repository.held = PublishSubject.create();
        // The first request asks for page 2 and stays pending on the held subject.
        model.sendDataRequest();
        model.sendDataRequest(); // the grid shows page 1 while page 2 is still on its way
        // Delivers page 2 (serial 3, page 2 of 3) and completes. The request made while it was
        // loading should then fetch page 3, which adds film 4.
        repository.held.onNext(new PageResult<>(Collections.singletonList(film(3, true)), 2, 3));
        repository.held.onCompleted();

        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), ids());
        // Page 2 appears once, so the second request waited for the load in progress and did not
        // start a duplicate.
        assertEquals(Arrays.asList(1, 2, 3), repository.pages);
    }

    /**
     * films() must emit its current list on subscription, or blocking on first() here would never
     * return. The ids come back in list order.
     */
    private List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        for (Film film : model.films().toBlocking().first()) ids.add(film.id());
        return ids;
    }

    private static Tag tag(long id, String title) {
        return ImmutableTag.builder().id(id).title(title).build();
    }

    /**
     * Builds a film whose fields other than id and isSerial are fixed filler values.
     */
    private static Film film(long id, boolean serial) {
        return ImmutableFilm.builder().id(id).title("f" + id).description("").isSerial(serial)
                .year("2020").afficheUrl("").build();
    }

    /** Three pages: [film 1, serial 2], [serial 3], [film 4]. */
    private static class PagedRepository implements FilmRepository {
        /**
         * Every page number asked for, in call order, including failed and held calls.
         */
        final List<Integer> pages = new ArrayList<>();
        /**
         * The last query's tag ids and year bounds as "[ids] from-to", with null for a missing
         * bound.
         */
        String lastQuery;
        /**
         * When set, the next call that does not hit a held page 2 fails once.
         */
        boolean failNext;
        /**
         * When set, every call for page 2 returns this subject in place of a ready page.
         */
        PublishSubject<PageResult<Film>> held;

        @Override
        public Observable<PageResult<Film>> films(SortType sort, Collection<Tag> tags,
                                                  Integer yearFrom, Integer yearTo, int page) {
            // The page and query are logged before any failure or hold, so failed and pending
            // calls also appear in pages.
            pages.add(page);
            List<Long> ids = new ArrayList<>();
            for (Tag tag : tags) ids.add(tag.id());
            lastQuery = ids + " " + yearFrom + "-" + yearTo;
            // The hold is checked before failNext, so a held page 2 never uses up a pending
            // failure.
            if (page == 2 && held != null) {
                return held;
            }
            if (failNext) {
                failNext = false;
                return Observable.error(new RuntimeException("offline"));
            }
            // Any page past 2 returns film 4, and every result reports three pages in total.
            List<Film> items = page == 1 ? Arrays.asList(film(1, false), film(2, true))
                    : page == 2 ? Collections.singletonList(film(3, true))
                    : Collections.singletonList(film(4, false));
            return Observable.just(new PageResult<>(items, page, 3));
        }

        /**
         * Any call to one of these other queries throws, so a test that reaches one fails.
         */
        @Override public Observable<List<Film>> films(List<Long> filmIds) { throw new UnsupportedOperationException(); }
        @Override public Observable<PageResult<Film>> films(SortType sort, int page) { throw new UnsupportedOperationException(); }
        @Override public Observable<PageResult<Film>> films(SortType sort, Collection<Tag> tags, int page) { throw new UnsupportedOperationException(); }
        @Override public Observable<PageResult<Film>> searchFilms(String query, int page) { throw new UnsupportedOperationException(); }
        @Override public Observable<Film> filmInfo(long id) { throw new UnsupportedOperationException(); }
        @Override public Observable<List<Tag>> genres() { throw new UnsupportedOperationException(); }
    }
}

package com.tortetec.peersremote.presentation.screens.tags.model;

import com.tortetec.peersremote.entity.common.IntRange;
import com.tortetec.peersremote.entity.common.PageResult;
import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.FilmRepository;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Fills the model's film list. Any change of the filter clears the list and loads page 1; each
 * data request then adds the next page, until the last page has been loaded. A failed page goes to
 * the model's errors and is asked for again on the next data request.
 */
public class FilmLoader {

    private final TagModel model;
    private final FilmRepository filmRepository;

    @Inject
    public FilmLoader(TagModel model, FilmRepository filmRepository) {
        this.model = model;
        this.filmRepository = filmRepository;
    }

    public Subscription subscribe() {
        return filters()
                .switchMap(filter -> films(filter).startWith(Collections.<Film>emptyList()))
                .subscribe(model::setFilms, model::sendError);
    }

    private Observable<Filter> filters() {
        return Observable.combineLatest(
                model.contentType(), model.screenTags(), model.selectedTags(),
                model.sortType(), model.yearRange(), Filter::new)
                .distinctUntilChanged();
    }

    /**
     * The growing list of loaded films: page 1 at once, the next page per data request.
     */
    private Observable<List<Film>> films(Filter filter) {
        List<Film> loaded = new ArrayList<>();
        int[] nextPage = {1};
        AtomicBoolean hasMore = new AtomicBoolean(true);
        // Requests are listened to before page 1 is asked for, so none is missed when the page
        // comes back at once.
        return Observable.merge(model.dataRequests(), Observable.<Void>just(null))
                // One page loads at a time. Requests that come meanwhile count as one, served when
                // the page is in: the grid may have asked for it before the page went out.
                .onBackpressureLatest()
                .flatMap(request -> !hasMore.get() ? Observable.<List<Film>>empty()
                        : page(filter, nextPage[0])
                        .subscribeOn(Schedulers.io())
                        .map(page -> {
                            loaded.addAll(page.items());
                            nextPage[0] = page.page() + 1;
                            hasMore.set(page.hasMore());
                            return (List<Film>) new ArrayList<>(loaded);
                        })
                        .doOnError(model::sendError)
                        .onErrorResumeNext(Observable.empty()), 1);
    }

    /**
     * The films of one page that fit the content type. A page with none of them is skipped, so
     * that a page always adds films until the last one.
     */
    Observable<PageResult<Film>> page(Filter filter, int page) {
        return filmRepository.films(filter.sortType, filter.tags(), filter.yearFrom(), filter.yearTo(), page)
                .flatMap(result -> {
                    List<Film> films = new ArrayList<>();
                    for (Film film : result.items()) {
                        if (filter.fits(film)) {
                            films.add(film);
                        }
                    }
                    boolean hasMore = page < result.pageCount();
                    if (films.isEmpty() && hasMore) {
                        return page(filter, page + 1);
                    }
                    return Observable.just(new PageResult<>(films, page, result.pageCount()));
                });
    }

    /**
     * Everything the film list depends on.
     */
    static final class Filter {
        final ContentType contentType;
        final List<Tag> screenTags;
        final List<Tag> selectedTags;
        final SortType sortType;
        final IntRange years;

        Filter(ContentType contentType, List<Tag> screenTags, List<Tag> selectedTags,
               SortType sortType, IntRange years) {
            this.contentType = contentType;
            this.screenTags = screenTags;
            this.selectedTags = selectedTags;
            this.sortType = sortType;
            this.years = years;
        }

        /**
         * Screen tags and selected genres together, each id once.
         */
        List<Tag> tags() {
            Map<Long, Tag> tags = new LinkedHashMap<>();
            for (Tag tag : screenTags) tags.put(tag.id(), tag);
            for (Tag tag : selectedTags) tags.put(tag.id(), tag);
            return new ArrayList<>(tags.values());
        }

        /**
         * The first year, or null when the range starts at the earliest one, so that films of an
         * unknown year are not left out.
         */
        Integer yearFrom() {
            return years.from() <= TagModel.MIN_YEAR ? null : years.from();
        }

        /**
         * The last year, or null when the range ends with the current year.
         */
        Integer yearTo() {
            return years.to() >= TagModel.fullYearRange().to() ? null : years.to();
        }

        /**
         * The API has no content type, so films and series are told apart by the film's serial
         * tag.
         */
        boolean fits(Film film) {
            switch (contentType) {
                case FILMS:
                    return !film.isSerial();
                case SERIES:
                    return film.isSerial();
                default:
                    return true;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Filter)) return false;
            Filter f = (Filter) o;
            return contentType == f.contentType && screenTags.equals(f.screenTags)
                    && selectedTags.equals(f.selectedTags) && sortType == f.sortType
                    && years.equals(f.years);
        }

        @Override
        public int hashCode() {
            return contentType.hashCode() * 31 + selectedTags.hashCode();
        }
    }
}

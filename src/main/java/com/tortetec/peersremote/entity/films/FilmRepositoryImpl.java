package com.tortetec.peersremote.entity.films;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.datasource.films2.dto.FilmListResponse;
import com.tortetec.peersremote.entity.common.PageResult;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.ImmutableFilm;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.entity.films.mapper.FilmMapper;
import com.tortetec.peersremote.entity.films.mapper.TagMapper;
import com.tortetec.peersremote.entity.registry.RegistryRepository;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;
import rx.Observable;

/**
 * The films API (v2) as the registry gives it. The list's query keys: page (from 1), sort (the
 * sort type's value; none for TIME, newest first), tags (ids joined by ",", a film must carry
 * all), year_from and year_to (both included), query (text to find in titles).
 */
public class FilmRepositoryImpl implements FilmRepository {

    // The tag that marks a serial (see FilmMapper); it is not a genre.
    private static final String SERIAL_TAG = "serial";

    private final RegistryRepository registryRepo;
    private final FilmMapper filmMapper = new FilmMapper();
    private final TagMapper tagMapper = new TagMapper();

    @Inject
    public FilmRepositoryImpl(RegistryRepository registryRepo) {
        this.registryRepo = registryRepo;
    }

    /**
     * The films in the order of the ids, as one list. A film the API does not know (404) is left
     * out; any other failure fails the list.
     */
    @Override
    public Observable<List<Film>> films(List<Long> filmIds) {
        return Observable.from(filmIds)
                .concatMapEager(id -> filmInfo(id)
                        .onErrorResumeNext(e -> isNotFound(e) ? Observable.empty() : Observable.error(e)))
                .toList();
    }

    @Override
    public Observable<PageResult<Film>> films(SortType sort, int page) {
        return films(sort, Collections.emptyList(), null, null, page);
    }

    @Override
    public Observable<PageResult<Film>> films(SortType sort, Collection<Tag> tags, int page) {
        return films(sort, tags, null, null, page);
    }

    @Override
    public Observable<PageResult<Film>> films(SortType sort, Collection<Tag> tags,
                                              Integer yearFrom, Integer yearTo, int page) {
        Map<String, String> query = pageQuery(page);
        if (sort != null && sort.sortValue != null) {
            query.put("sort", sort.sortValue);
        }
        if (tags != null && !tags.isEmpty()) {
            query.put("tags", Stream.of(tags).map(tag -> String.valueOf(tag.id())).collect(Collectors.joining(",")));
        }
        if (yearFrom != null) {
            query.put("year_from", String.valueOf(yearFrom));
        }
        if (yearTo != null) {
            query.put("year_to", String.valueOf(yearTo));
        }
        return list(query);
    }

    @Override
    public Observable<PageResult<Film>> searchFilms(String query, int page) {
        Map<String, String> map = pageQuery(page);
        map.put("query", query);
        return list(map);
    }

    @Override
    public Observable<Film> filmInfo(long id) {
        return registryRepo.filmsApi()
                .flatMap(api -> api.film(id, Collections.emptyMap()))
                .map(response -> withGenres(filmMapper.map(response.film)));
    }

    @Override
    public Observable<List<Tag>> genres() {
        return registryRepo.filmsApi()
                .flatMap(api -> api.tags())
                .map(response -> tagMapper.map(response.items));
    }

    private Observable<PageResult<Film>> list(Map<String, String> query) {
        return registryRepo.filmsApi()
                .flatMap(api -> api.list(query))
                .map(this::toPage);
    }

    private PageResult<Film> toPage(FilmListResponse response) {
        List<Film> films = Stream.of(filmMapper.map(response.films))
                .map(this::withGenres)
                .collect(Collectors.toList());
        return new PageResult<>(films, response.page, response.pageCount);
    }

    // A film's genres are its tags but the serial mark.
    private Film withGenres(Film film) {
        return ImmutableFilm.copyOf(film).withGenres(Stream.of(film.tags())
                .filter(tag -> !TextUtils.equals(tag.name(), SERIAL_TAG))
                .collect(Collectors.<Tag>toList()));
    }

    private static Map<String, String> pageQuery(int page) {
        Map<String, String> query = new HashMap<>();
        query.put("page", String.valueOf(page));
        return query;
    }

    private static boolean isNotFound(Throwable e) {
        return e instanceof HttpException && ((HttpException) e).code() == 404;
    }
}

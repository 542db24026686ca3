/*
 * Searches the film repository by title and keeps only the first page: searchFirst asks for page 1
 * and maps the returned PageResult to its list of films.
 */
package com.tortetec.peersremote.domain.films;

import com.tortetec.peersremote.entity.common.PageResult;
import com.tortetec.peersremote.entity.films.FilmRepository;
import com.tortetec.peersremote.entity.films.data.Film;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Searches films by title.
 */
public class FilmSearch {

    private final FilmRepository filmRepository;

    @Inject
    public FilmSearch(FilmRepository filmRepository) {
        this.filmRepository = filmRepository;
    }

    /**
     * The films of the first result page.
     */
    public Observable<List<Film>> searchFirst(String query) {
        // Only page 1 is requested, so results beyond it are never fetched through this class.
        return filmRepository.searchFilms(query, 1).map(PageResult::items);
    }
}

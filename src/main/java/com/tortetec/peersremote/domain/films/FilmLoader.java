package com.tortetec.peersremote.domain.films;

import com.tortetec.peersremote.entity.films.FilmRepository;
import com.tortetec.peersremote.entity.films.data.Film;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads the full info of one film: episodes, ratings, people and related films.
 */
public class FilmLoader {

    private final FilmRepository filmRepository;

    @Inject
    public FilmLoader(FilmRepository filmRepository) {
        this.filmRepository = filmRepository;
    }

    public Observable<Film> filmInfo(long id) {
        return filmRepository.filmInfo(id);
    }
}

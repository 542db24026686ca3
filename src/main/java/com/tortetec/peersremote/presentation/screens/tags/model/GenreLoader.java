/*
 * One subscription fetches the genre list on the io scheduler. It then either stores the list in
 * TagModel or passes the failure to the model's error stream. The caller owns the returned
 * Subscription and ends the fetch by unsubscribing it.
 */
package com.tortetec.peersremote.presentation.screens.tags.model;

import com.tortetec.peersremote.entity.films.FilmRepository;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Loads the genres the user can filter by into the model.
 */
public class GenreLoader {

    private final TagModel model;
    private final FilmRepository filmRepository;

    @Inject
    public GenreLoader(TagModel model, FilmRepository filmRepository) {
        this.model = model;
        this.filmRepository = filmRepository;
    }

    public Subscription subscribe() {
        return filmRepository.genres()
                .subscribeOn(Schedulers.io())
                .subscribe(model::setGenres, model::sendError);
    }
}

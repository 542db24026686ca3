/*
 * Carries the film for the film detail screen; being Serializable lets it travel as an intent
 * extra.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche;

import com.tortetec.peersremote.entity.films.data.Film;

import java.io.Serializable;

public class FilmAfficheParams implements Serializable {

    private Film film;

    public FilmAfficheParams(Film film) {
        this.film = film;
    }

    public Film film() {
        return film;
    }
}

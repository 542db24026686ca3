/*
 * Holds the outcome of a watch-film command: the command, its status, the candidate films, and the
 * optional chosen film and item. Each change method first turns the instance into its generated
 * immutable form, then returns a copy with one attribute replaced, leaving the receiver unchanged.
 */
package com.tortetec.peersremote.domain.speech.command.watch_film.data;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.FilmItem;

import java.io.Serializable;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class WatchFilmResult implements Serializable {
    //region Public methods
    public WatchFilmResult changeStatus(WatchFilmStatus status) {
        // A status that is the same reference as the current one returns the same instance, with
        // no copy made.
        return ImmutableWatchFilmResult.copyOf(this).withStatus(status);
    }

    public WatchFilmResult changeFilm(Film film) {
        // Null is accepted here and clears the selection, whereas a null status is rejected.
        return ImmutableWatchFilmResult.copyOf(this).withSelectedFilm(film);
    }

    public WatchFilmResult changeItem(FilmItem item) {
        return ImmutableWatchFilmResult.copyOf(this).withSelectedItem(item);
    }
    //endregion

    //region Abstract methods
    public abstract WatchFilmCommand command();

    public abstract WatchFilmStatus status();

    public abstract List<Film> films();

    @Nullable
    public abstract Film selectedFilm();

    @Nullable
    public abstract FilmItem selectedItem();
    //endregion
}

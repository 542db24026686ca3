/*
 * Describes a user's film list as a load state plus the films, implemented by ImmutableUserFilms.
 */
package com.tortetec.peersremote.domain.films.data;

import com.tortetec.peersremote.entity.films.data.Film;

import java.util.List;

import org.immutables.value.Value;

/**
 * Represent state of user films
 */
@Value.Immutable
public interface UserFilms {

    UserFilmsState state();

    List<Film> films();

}

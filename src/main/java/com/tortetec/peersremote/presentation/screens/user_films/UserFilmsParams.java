/*
 * Holds the film type a user films screen shows; it implements Serializable so it can be stored as
 * an intent extra.
 */
package com.tortetec.peersremote.presentation.screens.user_films;

import com.tortetec.peersremote.presentation.screens.user_films.data.UserFilmsType;

import java.io.Serializable;

public class UserFilmsParams implements Serializable {

    private final UserFilmsType filmsType;

    public UserFilmsParams(UserFilmsType filmsType) {
        this.filmsType = filmsType;
    }

    public UserFilmsType filmsType() {
        return filmsType;
    }

}

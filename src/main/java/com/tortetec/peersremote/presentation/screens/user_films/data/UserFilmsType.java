/*
 * Lists the two kinds of user film list the screen shows.
 */
package com.tortetec.peersremote.presentation.screens.user_films.data;

public enum UserFilmsType {
    FAVORITE,
    HISTORY
}

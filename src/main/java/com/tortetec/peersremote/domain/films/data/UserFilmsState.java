/*
 * Lists the load states a user's film list can be in, from idle to completed.
 */
package com.tortetec.peersremote.domain.films.data;

public enum UserFilmsState {

    IDLE,
    LOADING,
    NO_CONNECTION,
    NOT_SUPPORTED,
    COMPLETED

}

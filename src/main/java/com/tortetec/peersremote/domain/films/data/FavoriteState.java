/*
 * Enumerates an item's favorite status, including the unavailable and still-loading cases.
 */
package com.tortetec.peersremote.domain.films.data;

public enum FavoriteState {

    NOT_AVAILABLE,
    LOADING,
    IS_FAVORITE,
    IS_NOT_FAVORITE

}

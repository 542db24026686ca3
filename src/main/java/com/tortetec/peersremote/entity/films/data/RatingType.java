/*
 * Lists the kinds a Rating can carry as its type.
 */
package com.tortetec.peersremote.entity.films.data;

public enum RatingType {
	CN, IMDB, KINOPOISK, UNKNOWN
}

/*
 * Sort orders, each paired with a sortValue string.
 */
package com.tortetec.peersremote.entity.films;

import java.io.Serializable;

public enum SortType implements Serializable {
	/**
	 * TIME carries null, not a string.
	 */
	TIME(null),
	POPULARITY("popularity-d"),
	RATING("rating-kinopoisk-d");

	public final String sortValue;

	SortType(String sortValue) {
		this.sortValue = sortValue;
	}
}

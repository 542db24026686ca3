/*
 * Names three content kinds: films, series, or a mix of both.
 */
package com.tortetec.peersremote.entity.films;

import java.io.Serializable;

public enum ContentType implements Serializable {
	FILMS,
	SERIES,
	MIX
}

/*
 * Describes one film or series as an Immutables value interface, so the processor generates an
 * immutable implementation with a builder.
 */
package com.tortetec.peersremote.entity.films.data;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface Film extends Serializable {

	long id();
	String title();
	String description();
	boolean isSerial();
	String year();
	@Nullable String posterUrl();
	String afficheUrl();
	List<String> imageUrls();
	List<Tag> genres();
	List<Tag> tags();
	List<Tag> directors();
	List<Tag> actors();
	List<FilmItem> episodes();
	List<Rating> ratings();
	/**
	 * The last update is held as a string and as a Calendar, and both may be null.
	 */
	@Nullable String lastUpdateString();
	@Nullable Calendar lastUpdate();
	List<Film> relatedFilms();
}

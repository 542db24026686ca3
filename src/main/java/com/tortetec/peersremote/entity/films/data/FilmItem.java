/*
 * One entry of a film's episodes list, generated into ImmutableFilmItem; only afficheUrl may be
 * null.
 */
package com.tortetec.peersremote.entity.films.data;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface FilmItem extends Serializable {

	String title();
	String magnet();
	@Nullable String afficheUrl();
	int lengthSec();
	String pictureQuality();
	List<String> imageUrls();
}

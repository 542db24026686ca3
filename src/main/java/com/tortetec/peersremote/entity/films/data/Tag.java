/*
 * Labels a film's genres, tags, directors and actors; only name may be null.
 */
package com.tortetec.peersremote.entity.films.data;

import android.support.annotation.Nullable;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
public interface Tag extends Serializable {

	long id();
	@Nullable String name();
	String title();
}

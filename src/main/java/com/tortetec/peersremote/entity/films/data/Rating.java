/*
 * A score with its scale maximum; ImmutableRating requires all four attributes.
 */
package com.tortetec.peersremote.entity.films.data;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
public interface Rating extends Serializable {

	RatingType type();
	String title();
	float value();
	float maxValue();
}

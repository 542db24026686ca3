/*
 * A titled, serializable list of posters; as parameters, title then posters are the arguments of
 * the of factory.
 */
package com.tortetec.peersremote.presentation.data;

import java.io.Serializable;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface TvPosterCollection extends Serializable {
    @Value.Parameter
    String title();

    @Value.Parameter
    List<TvPoster> posters();
}

/*
 * Declares a catalogue entry value: a numeric id, a media type and its related rubrics.
 */
package com.tortetec.peersremote.entity.catalogue.data;

import java.util.List;

import org.immutables.value.Value;

/**
 * ImmutableCatalogueItem implements this; its builder requires id and mediaType, and rubrics
 * default to empty.
 */
@Value.Immutable
public interface CatalogueItem {

    long id();

    MediaGuideType mediaType();

    List<Rubric> relatedRubrics();

}

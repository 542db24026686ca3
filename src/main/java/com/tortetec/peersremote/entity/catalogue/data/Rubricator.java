/*
 * Rubric list with int skipped and totalCount counters, built as ImmutableRubricator.
 */
package com.tortetec.peersremote.entity.catalogue.data;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface Rubricator {
    List<Rubric> items();

    int skipped();

    int totalCount();
}

/*
 * One option of a rubric, with its id, title, kind and allowed values.
 */
package com.tortetec.peersremote.entity.catalogue.data;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface RubricOption {
    long id();

    String title();

    RubricOptionType type();

    List<RubricOptionValue> values();
}

/*
 * A single choice within an option; Immutables generates ImmutableRubricOptionValue from it.
 */
package com.tortetec.peersremote.entity.catalogue.data;

import org.immutables.value.Value;

@Value.Immutable
public interface RubricOptionValue {
    String title();

    String value();

    boolean isSelectedByDefault();
}

/*
 * One catalogue rubric: titled, with an id, UI hint, options, and nested child rubrics.
 */
package com.tortetec.peersremote.entity.catalogue.data;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface Rubric {
    String title();

    long id();

    RubricUIHint uiHint();

    List<RubricOption> options();

    /**
     * Child rubrics use this same type, so rubrics can nest to any depth.
     */
    List<Rubric> subitems();
}

/*
 * Display hints a rubric carries, from SEARCH through STORIES, plus UNKNOWN.
 */
package com.tortetec.peersremote.entity.catalogue.data;

public enum RubricUIHint {
    SEARCH,
    FEATURED,
    RECOMMENDED,
    TOP_AND_POPULAR,
    STORIES,
    UNKNOWN
}

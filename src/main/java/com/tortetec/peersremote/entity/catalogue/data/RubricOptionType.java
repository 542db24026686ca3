/*
 * Kinds a rubric option can take: SWITCH, INPUT or UNKNOWN.
 */
package com.tortetec.peersremote.entity.catalogue.data;

public enum RubricOptionType {
    SWITCH,
    INPUT,
    UNKNOWN
}

/*
 * Immutable pair of int bounds compared by value; equals and hashCode both use from and to.
 */
package com.tortetec.peersremote.entity.common;

/**
 * A closed range of ints, both ends included.
 */
public class IntRange {

    private final int from;
    private final int to;

    public IntRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int from() {
        return from;
    }

    public int to() {
        return to;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntRange && ((IntRange) obj).from == from && ((IntRange) obj).to == to;
    }

    @Override
    public int hashCode() {
        // Example: from 2 and to 5 give 31*2+5 = 67; int overflow just wraps.
        return 31 * from + to;
    }
}

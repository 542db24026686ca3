package com.tortetec.peersremote.entity.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps one type to another. A list maps item by item into a new mutable list, and a null list
 * maps to an empty one.
 */
public abstract class Mapper<F, T> {

    public abstract T map(F item);

    public List<T> map(List<F> items) {
        List<T> result = new ArrayList<>();
        if (items != null) {
            for (F item : items) {
                result.add(map(item));
            }
        }
        return result;
    }

    /**
     * Mappers that can map back override this.
     */
    public F reverseMap(T item) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " maps one way only");
    }

    /**
     * The value itself, or the default when the value is null or an empty string.
     */
    protected static <V> V notEmpty(V value, V defaultValue) {
        if (value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
            return defaultValue;
        }
        return value;
    }

    protected static <E> List<E> notEmptyList(List<E> list) {
        return list != null ? list : Collections.<E>emptyList();
    }

    protected static <E> List<E> removeNulls(List<E> list) {
        List<E> result = new ArrayList<>();
        for (E item : notEmptyList(list)) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}

package com.tortetec.peersremote.entity.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most maxSize entries; putting one more drops the entry put first.
 */
public class FifoHashMap<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public FifoHashMap(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}

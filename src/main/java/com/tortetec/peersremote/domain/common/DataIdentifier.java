/*
 * Hands out sequential long ids for stored objects and keeps the pairs in a FifoHashMap created
 * with cacheSize. Data can be found by id or by value only while its entry is in that map;
 * otherwise the lookups return null.
 */
package com.tortetec.peersremote.domain.common;

import android.support.annotation.Nullable;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.entity.common.FifoHashMap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stores data with generated long id.
 *
 * @param <T> data type
 */
public class DataIdentifier<T> {

    private final AtomicLong idGenerator;
    private final Map<Long, T> cache;

    /**
     * @param startId   data id start position
     * @param cacheSize size of the FIFO cache
     */
    public DataIdentifier(long startId, int cacheSize) {
        idGenerator = new AtomicLong(startId);
        cache = new FifoHashMap<>(cacheSize);
    }

    public long save(T data) {
        // getAndIncrement keeps ids unique across threads. With startId 100, the first save
        // returns 100 and the next returns 101. Ids are not reused, even after remove or
        // clearCache.
        long id = idGenerator.getAndIncrement();
        cache.put(id, data);
        return id;
    }

    @Nullable
    public T remove(long id) {
        // Returns the stored value, or null when the id is unknown or already removed.
        return cache.remove(id);
    }

    @Nullable
    public T getData(long id) {
        return cache.get(id);
    }

    @Nullable
    public Long getId(T data) {
        // Linear scan for the first entry whose value equals data. Saving equal data twice gives
        // two ids, and which one comes back depends on the map's iteration order.
        return Stream.of(cache.entrySet())
                .filter(entry -> entry.getValue().equals(data))
                .map(entry -> entry.getKey())
                .findFirst()
                .orElse(null);
    }

    /**
     * Drops all stored data, but the id counter keeps counting, so later ids never repeat earlier
     * ones.
     */
    public void clearCache() {
        cache.clear();
    }
}

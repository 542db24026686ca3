/*
 * Checks, under Robolectric, that SearchHistory keeps queries newest first, trims them, drops
 * blanks and repeats that differ only in case, holds at most ten, and stores them so that a new
 * instance on the same context reads them back.
 */
package com.tortetec.peersremote.domain;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void newestFirstOnceEachAtMostTenAndKeptAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        SearchHistory history = new SearchHistory(context);
        for (int i = 1; i <= 11; i++) {
            history.add("query " + i);
        }
        // Once trimmed, this matches query 5 apart from case, so it replaces that entry at the
        // front in its own spelling. After eleven adds query 1 has already fallen off, so the ten
        // are QUERY 5, query 11 down to 6, then 4, 3 and 2.
        history.add(" QUERY 5 ");
        history.add("   ");

        // A fresh instance reads what the first one stored.
        List<String> stored = new SearchHistory(context).history().toBlocking().first();
        assertEquals(10, stored.size());
        assertEquals(Arrays.asList("QUERY 5", "query 11", "query 10"), stored.subList(0, 3));
        assertEquals("query 2", stored.get(9));
    }
}

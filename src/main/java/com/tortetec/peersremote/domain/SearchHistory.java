package com.tortetec.peersremote.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The last searched queries, newest first, kept in the app's preferences. A query searched again
 * moves to the top instead of being listed twice.
 */
public class SearchHistory {

    static final int MAX_SIZE = 10;

    private static final String PREFERENCES = "search_history";
    private static final String KEY_QUERIES = "queries";
    // Queries come from a one-line input, so a line break can separate them.
    private static final String SEPARATOR = "\n";

    private final SharedPreferences preferences;
    private final BehaviorSubject<List<String>> historySubject;

    @Inject
    public SearchHistory(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.historySubject = BehaviorSubject.create(load());
    }

    /**
     * The current history, then every change.
     */
    public Observable<List<String>> history() {
        return historySubject.asObservable();
    }

    public synchronized void add(String query) {
        String trimmed = query == null ? "" : query.trim().replace(SEPARATOR, " ");
        if (trimmed.isEmpty()) {
            return;
        }
        List<String> queries = new ArrayList<>(historySubject.getValue());
        for (int i = queries.size() - 1; i >= 0; i--) {
            if (queries.get(i).equalsIgnoreCase(trimmed)) {
                queries.remove(i);
            }
        }
        queries.add(0, trimmed);
        while (queries.size() > MAX_SIZE) {
            queries.remove(queries.size() - 1);
        }
        preferences.edit().putString(KEY_QUERIES, TextUtils.join(SEPARATOR, queries)).apply();
        historySubject.onNext(Collections.unmodifiableList(queries));
    }

    private List<String> load() {
        String stored = preferences.getString(KEY_QUERIES, "");
        if (stored.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(Arrays.asList(stored.split(SEPARATOR)));
    }
}

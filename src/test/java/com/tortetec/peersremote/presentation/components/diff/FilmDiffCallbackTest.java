/*
 * Runs DiffUtil with FilmDiffCallback over two short film lists and records each update it
 * dispatches as text. Films are built from ids alone, and all other fields are the same except the
 * title, which repeats the id.
 */
package com.tortetec.peersremote.presentation.components.diff;

import static org.junit.Assert.assertEquals;

import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;

import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.ImmutableFilm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FilmDiffCallbackTest {

    @Test
    public void diffOverBothListsRemovesTheGoneFilmAndInsertsTheNewOne() {
        List<String> updates = new ArrayList<>();
        // Old ids are 1, 2, 3 and new ids are 2, 3, 4. Films 2 and 3 match, film 1 is removed and
        // film 4 is added.
        DiffUtil.calculateDiff(new FilmDiffCallback(films(1, 2, 3), films(2, 3, 4)))
                .dispatchUpdatesTo(new ListUpdateCallback() {
                    @Override public void onInserted(int position, int count) { updates.add("insert " + position + "+" + count); }
                    @Override public void onRemoved(int position, int count) { updates.add("remove " + position + "+" + count); }
                    @Override public void onMoved(int from, int to) { updates.add("move " + from + ">" + to); }
                    @Override public void onChanged(int position, int count, Object payload) { updates.add("change " + position); }
                });

        // Dispatch walks from the end of the list. Film 4 is inserted at position 3 before film 1
        // is removed at position 0, and no move or change is reported.
        assertEquals(Arrays.asList("insert 3+1", "remove 0+1"), updates);
    }

    private static List<Film> films(long... ids) {
        List<Film> films = new ArrayList<>();
        for (long id : ids) {
            films.add(ImmutableFilm.builder().id(id).title("film " + id).description("").isSerial(false)
                    .year("2020").afficheUrl("").build());
        }
        return films;
    }
}

/*
 * Diff rules for film lists: items match when their ids are equal, and matched items are always
 * reported as unchanged. A diff therefore yields only moves, insertions and removals, never change
 * updates.
 */
package com.tortetec.peersremote.presentation.components.diff;

import com.tortetec.peersremote.entity.films.data.Film;

import java.util.List;

public class FilmDiffCallback extends ListDiffCallback<Film> {
    public FilmDiffCallback(List<Film> prevList, List<Film> newList) {
        super(prevList, newList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Film first = oldList.get(oldItemPosition);
        Film second = newList.get(newItemPosition);
        return first.id() == second.id();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }
}

package com.tortetec.peersremote.presentation.components.diff;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * DiffUtil callback over an old and a new list; subclasses say which items and contents match.
 */
public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    protected final List<T> oldList;
    protected final List<T> newList;

    public ListDiffCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }
}

/*
 * Owns the list behind a RecyclerView adapter and pairs every change with the matching adapter
 * notification, so the adapter reads items from here and stays in step with the list. The
 * RecyclerView must already have its adapter set before any changing call, since each one calls
 * getAdapter().
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;

import java.util.List;
import java.util.Vector;

public class AdapterData<DT> {
    private List<DT> items = new Vector<>();
    private final RecyclerView recyclerView;

    public AdapterData(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void addItems(List<DT> newItems) {
        addItems(items.size(), newItems);
    }

    public void addItems(int pos, List<DT> newItems) {
        // The insert position must lie between 0 and the current size, or the list throws before
        // any notification is sent.
        items.addAll(pos, newItems);
        recyclerView.getAdapter().notifyItemRangeInserted(pos, newItems.size());
    }

    public void replaceItems(List<DT> newItems) {
        // Clearing first sends one removal for the whole old range, then one insertion for the
        // whole new list, rather than a change per item.
        clear();
        addItems(newItems);
    }

    public void updateItem(DT item) {
        // The item is looked up with equals, so the new item must be equal to the one it replaces;
        // an item not in the list is ignored.
        int pos = items.indexOf(item);
        if (pos >= 0) {
            updateItem(pos, item);
        }
    }

    public void updateItem(int pos, DT item) {
        items.set(pos, item);
        recyclerView.getAdapter().notifyItemChanged(pos);
    }

    public void clear() {
        int size = items.size();
        items.clear();
        recyclerView.getAdapter().notifyItemRangeRemoved(0, size);
    }

    public List<DT> getItems() {
        return items;
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public DT getItem(int pos) {
        return items.get(pos);
    }
}

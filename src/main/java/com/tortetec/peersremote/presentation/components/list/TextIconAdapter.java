/*
 * Generic adapter that shows a list of any item type in icon-with-text rows and leaves filling
 * each row to a binder the caller supplies. The list is kept by reference, so the caller's later
 * changes to it show up after the caller notifies the adapter. On bind, each row gets a tap
 * handler that passes its item to the click action, and then the binder fills the holder.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.peersremote.R;

import java.util.List;

import rx.functions.Action2;

public class TextIconAdapter<T> extends RecyclerView.Adapter<TextIconHolder> {

    private final List<T> items;
    private final ItemClickListener<T> clickAction;
    private final Action2<T, TextIconHolder> binder;

    public TextIconAdapter(List<T> items, ItemClickListener<T> clickAction, Action2<T, TextIconHolder> binder) {
        this.items = items;
        this.clickAction = clickAction;
        this.binder = binder;
    }

    @Override
    public TextIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_icon_with_text, parent, false);
        return new TextIconHolder(view);
    }

    @Override
    public void onBindViewHolder(TextIconHolder holder, int position) {
        final T item = items.get(position);
        // clickAction is called without a null check, so it must be non-null for taps to work.
        holder.view().setOnClickListener(v -> clickAction.onItemClicked(item));
        // The binder decides everything shown in the row; the adapter itself only sets the tap
        // handler.
        binder.call(item, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

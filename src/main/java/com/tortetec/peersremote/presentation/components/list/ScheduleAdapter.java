/*
 * Adapter that shows schedule items as rows, with the row style following each item's type. Items
 * come from the AdapterData passed in, and a tap passes the item itself to the listener.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.data.ScheduleItem;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleItemHolder> {
    private AdapterData<ScheduleItem> data;
    private LayoutInflater inflater;
    private ItemClickListener<ScheduleItem> clickListener;

    public ScheduleAdapter(Context context, AdapterData<ScheduleItem> data, ItemClickListener<ScheduleItem> clickListener) {
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public ScheduleItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleItemHolder(inflater.inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(ScheduleItemHolder holder, int position) {
        ScheduleItem item = data.getItem(position);

        // PRESENT maps to LIVE, FUTURE to NOT_AVAILABLE, and every other type to AVAILABLE.
        if (item.type() == ScheduleItem.Type.PRESENT)
            holder.setStyle(ScheduleItemHolder.Style.LIVE);
        else if (item.type() == ScheduleItem.Type.FUTURE)
            holder.setStyle(ScheduleItemHolder.Style.NOT_AVAILABLE);
        else
            holder.setStyle(ScheduleItemHolder.Style.AVAILABLE);

        holder.titleLabel.setText(item.title());
        // setPaintFlags replaces all the flags, so passing 0 also clears an underline left by a
        // recycled row.
        holder.titleLabel.setPaintFlags(item.isAvailable() ? Paint.UNDERLINE_TEXT_FLAG : 0);
        holder.timeLabel.setText(item.beginTime());
        // The listener is called with no null check, so one must be given at construction.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClicked(item));
    }

    @Override
    public int getItemCount() {
        return data.getItems().size();
    }

    public AdapterData<ScheduleItem> getData() {
        return data;
    }
}

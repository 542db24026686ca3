/*
 * Shows a list of TV entries followed by one extra footer row for manual address input, and all
 * rows use the same layout. Positions below tvs.size() map to entries, and the position equal to
 * tvs.size() is the footer, which exists only while the list is non-empty. Clicks on a row, its
 * adjust button or the footer go to the three listeners passed in, each of which may be null. The
 * add, update and clear methods change tvs and then send matching notices, so the footer's
 * insertion and removal stay in step with the list.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.bottom_panel.data.TvItem;

import java.util.List;
import java.util.Vector;

/**
 * Adapter for TvItems
 * Implemented rendering with active-nonactive state and last item "Manual input"
 */
public class TvItemAdapter extends RecyclerView.Adapter<TvHolder> {
    /**
     * Display order of the entries; the footer row is not stored here.
     */
    private List<TvItem> tvs = new Vector<>();
    private ItemClickListener<TvItem> selectListener;
    private ItemClickListener<TvItem> adjustListener;
    /**
     * Cause additional "Manual input" item at list footer is not tv item
     */
    private Runnable addressInputListener;

    public TvItemAdapter(ItemClickListener<TvItem> selectListener, ItemClickListener<TvItem> adjustListener, Runnable addressInputListener) {
        this.selectListener = selectListener;
        this.adjustListener = adjustListener;
        this.addressInputListener = addressInputListener;
    }

    @Override
    public TvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tv, parent, false);
        return new TvHolder(view);
    }

    @Override
    public void onBindViewHolder(TvHolder holder, int position) {
        // With three entries, positions 0 to 2 are entries and position 3 is the footer.
        boolean isAddressInputItem = position == tvs.size();
        if (isAddressInputItem) {
            holder.itemView.setOnClickListener(v -> {
                if (addressInputListener != null) addressInputListener.run();
            });
            // Holders are recycled, so each property set in one branch is set again in the other;
            // INVISIBLE keeps the button's space, so the label stays in place.
            holder.tvAdjustButton.setVisibility(View.INVISIBLE);
            holder.tvAdjustButton.setOnClickListener(null);
            Context cx = holder.itemView.getContext();
            float alpha = 0.5f;
            String name = cx.getString(R.string.sheet_button_manual_input);
            holder.tvNameLabel.setAlpha(alpha);
            holder.tvIcon.setAlpha(alpha);
            holder.tvIcon.setImageResource(R.drawable.ic_tv_ip_36dp);
            holder.setName(name);
        } else {
            TvItem tv = tvs.get(position);
            holder.itemView.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onItemClicked(tv);
            });
            holder.tvAdjustButton.setVisibility(View.VISIBLE);
            holder.tvAdjustButton.setOnClickListener(v -> {
                if (adjustListener != null) adjustListener.onItemClicked(tv);
            });

            // Inactive entries are drawn at half opacity, the same alpha the footer uses.
            float alpha = (tv.isActive ? 1f : 0.5f);
            holder.tvNameLabel.setAlpha(alpha);
            holder.tvIcon.setAlpha(alpha);
            holder.tvIcon.setImageResource(tv.isFavorite ? R.drawable.ic_tv_favorite_36dp : R.drawable.ic_tv_36dp);
            holder.setName(tv.label);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, not even the footer; otherwise one row is added for it, so
        // 2 entries give 3 rows.
        return tvs.size() == 0 ? 0 : tvs.size() + 1;
    }

    public void addTv(TvItem tv, int pos) {
        tvs.add(pos, tv);
        notifyItemInserted(pos);
        // When the list goes from empty to one entry, the footer appears too, at position 1 after
        // that entry.
        if (tvs.size() == 1) notifyItemInserted(tvs.size());
    }

    /**
     * pos must be an existing entry index; the footer cannot be replaced through this method.
     */
    public void updateTv(TvItem newTv, int pos) {
        tvs.set(pos, newTv);
        notifyItemChanged(pos);
    }

    public void addTv(TvItem tv) {
        tvs.add(tv);
        notifyItemInserted(tvs.size() - 1);
        // The same footer rule as the positional addTv: the first entry brings the footer in at
        // position 1.
        if (tvs.size() == 1) notifyItemInserted(tvs.size());
    }

    public void clear() {
        int size = tvs.size();
        tvs.clear();
        // Removes the entries plus the footer, so 3 entries remove 4 rows from position 0; an
        // empty list reports a range of length zero.
        if (size == 0) notifyItemRangeRemoved(0, size);
        else notifyItemRangeRemoved(0, size + 1);
    }
}

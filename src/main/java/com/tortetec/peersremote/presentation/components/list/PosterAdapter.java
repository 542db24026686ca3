/*
 * RecyclerView adapter that shows a list of posters, loading each image and optional logo through
 * Picasso. A params object fixes the item layout and which labels and play buttons appear, and the
 * list is changed only through add, replace and clear, so each change sends a matching
 * notification. All image requests share one tag, which lets scrolling code pause and resume them
 * together, and a single selected position drives highlighting.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import toothpick.Toothpick;

public class PosterAdapter extends RecyclerView.Adapter<PosterHolder> {
    /**
     * Filled by Toothpick at the end of the constructor, so it is null until construction
     * finishes.
     */
    @Inject Picasso picasso;

    private ListClickListener clickListener;
    private LayoutInflater inflater;
    private List<Poster> posters = new Vector<>();
    private int itemLayoutRes;
    /**
     * Every Picasso request from this adapter carries this tag, so pauseImageLoading and
     * resumeImageLoading act on all of them at once.
     */
    private final Object scrollTag = new Object();
    /**
     * -1 means nothing is selected.
     */
    private int selectedItem = -1;
    private boolean showTopLabels;
    private boolean showBottomLabels;
    private boolean showPlayButtons;

    public PosterAdapter(PosterAdapterParams params) {
        clickListener = params.clickListener();
        inflater = LayoutInflater.from(params.context());
        itemLayoutRes = params.posterLayoutRes();
        showTopLabels = params.showTopLabel();
        showBottomLabels = params.showBottomLabel();
        showPlayButtons = params.showPlayButton();
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View poster = inflater.inflate(itemLayoutRes, parent, false);
        return new PosterHolder(poster);
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        final Poster poster = posters.get(position);

        String title = poster.title();
        String pictureUrl = poster.pictureUrl();

        // Loading into the holder's image view lets Picasso drop any earlier request still pending
        // for that view when the holder is recycled.
        picasso.load(pictureUrl).tag(scrollTag).into(holder.posterImage);
        holder.posterName.setText(title);
        // The listener gets the adapter position captured at bind time and is skipped when no
        // listener was given.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onItemClicked(position);
        });
        holder.setSelected(position == selectedItem);
        // The play button is hidden on the selected item and shown on all others, but only when
        // the params enable play buttons and the layout has one.
        if (showPlayButtons && holder.playButton != null)
            holder.playButton.setVisibility(position == selectedItem ? View.INVISIBLE : View.VISIBLE);

        if (showTopLabels)
            holder.setTopLabelText(poster.topTextLabel());

        if (showBottomLabels)
            holder.setBottomLabelText(poster.bottomTextLabel());

        if (holder.logoImage != null) {
            String url = poster.logoUrl();
            // A poster with no logo has its logo view hidden while keeping its space.
            if (url == null) {
                if (holder.logoImage.getVisibility() == View.VISIBLE)
                    holder.logoImage.setVisibility(View.INVISIBLE);
            }
            else {
                holder.logoImage.setVisibility(View.VISIBLE);
                picasso.load(url)
                        .tag(scrollTag)
                        .fit()
                        .into(holder.logoImage);
            }
        }

        if (holder.posterProgress != null) {
            Float progress = poster.progress();
            if (progress == null) {
                if (holder.posterProgress.getVisibility() == View.VISIBLE)
                    holder.posterProgress.setVisibility(View.INVISIBLE);
            }
            else {
                holder.posterProgress.setVisibility(View.VISIBLE);
                // Progress is a fraction scaled to percent and clamped to 0..100, for example
                // 0.456 becomes 45, 1.3 becomes 100 and -0.2 becomes 0.
                int value = (int) (progress * 100);
                value = Math.max(0, value);
                value = Math.min(100, value);
                holder.posterProgress.setProgress(value);
            }
        }
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    /**
     * Reports the inserted range starting at the old size, for example with 10 items and 5 new
     * ones it reports positions 10 to 14.
     */
    public void addPosters(List<Poster> posters) {
        int size = this.posters.size();
        this.posters.addAll(posters);
        notifyItemRangeInserted(size, posters.size());
    }

    /**
     * Sends two notifications, a removal of every old item and then an insertion of every new one.
     */
    public void replacePosters(List<Poster> posters) {
        clear();
        addPosters(posters);
    }

    public void clear() {
        int length = this.posters.size();
        this.posters.clear();
        notifyItemRangeRemoved(0, length);
    }

    /**
     * Returns the backing list itself, so changes made through it send no notifications.
     */
    public List<Poster> getItems() {
        return posters;
    }

    /**
     * Redraws the previously selected item first so it loses its highlight, then redraws the new
     * one; a pos of -1 just clears the selection, and a pos outside the list is stored but redraws
     * nothing.
     */
    public void setSelected(int pos) {
        if (selectedItem >= 0) {
            int prevSelected = selectedItem;
            selectedItem = -1;
            notifyItemChanged(prevSelected);
        }

        selectedItem = pos;

        if (pos >= 0 && pos < posters.size()) {
            notifyItemChanged(pos);
        }
    }

    public void pauseImageLoading() {
        picasso.pauseTag(scrollTag);
    }

    public void resumeImageLoading() {
        picasso.resumeTag(scrollTag);
    }
}

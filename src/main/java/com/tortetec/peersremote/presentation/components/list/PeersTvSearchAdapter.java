/*
 * Shows TV search results, channels and telecasts, from an AdapterData list. It inflates a
 * different row layout for each category and adds a category header wherever the category differs
 * from the row above. Images load through an injected Picasso, and a click passes the bound item
 * to the optional listener. Headers follow the list order, so a channel, telecast, channel
 * sequence shows three headers.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.common.DateFormatUtil;
import com.tortetec.peersremote.presentation.common.TextPeersUtil;
import com.tortetec.peersremote.presentation.data.FoundTvContent;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import toothpick.Toothpick;

public class PeersTvSearchAdapter extends RecyclerView.Adapter<PeersTvSearchHolder> {
    private static final int TYPE_CHANNEL = 0;
    private static final int TYPE_TELECAST = 1;

    private AdapterData<FoundTvContent> data;
    private ItemClickListener<FoundTvContent> clickListener;
    @Inject
    Picasso picasso;
    private String categoryTelecasts;
    private String categoryChannels;

    public PeersTvSearchAdapter(Context context, AdapterData<FoundTvContent> data, ItemClickListener<FoundTvContent> clickListener) {
        this.data = data;
        this.clickListener = clickListener;
        // Injection runs in the constructor, so picasso is set before any row can be bound; the
        // category titles are read once here from string resources.
        Toothpick.inject(this, PeersApp.scope());
        categoryTelecasts = context.getString(R.string.search_type_telecast);
        categoryChannels = context.getString(R.string.search_type_channel);
    }

    public AdapterData<FoundTvContent> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // Any category other than CHANNEL uses the telecast layout.
        return data.getItem(position).category() == FoundTvContent.Category.CHANNEL
                ? TYPE_CHANNEL
                : TYPE_TELECAST;
    }

    @Override
    public PeersTvSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = (viewType == TYPE_CHANNEL) ? R.layout.item_found_channel : R.layout.item_found_telecast;
        return new PeersTvSearchHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(PeersTvSearchHolder holder, int position) {
        FoundTvContent item = data.getItem(position);

        // The header depends on the previous item, so it is worked out again on every bind instead
        // of being stored.
        setupHeader(holder, position, item);

        holder.titleLabel.setText(item.title());
        // The lambda captures the item bound now, so a recycled holder reports its current item.
        // The listener is checked when the click happens, not when the row is bound.
        holder.itemView.setOnClickListener((v) -> {
            if (clickListener != null) {
                clickListener.onItemClicked(item);
            }
        });

        // Cancelling first stops an earlier load into this recycled image view from later
        // overwriting the placeholder.
        if (TextUtils.isEmpty(item.imageUrl())) {
            picasso.cancelRequest(holder.logoImage);
            holder.logoImage.setImageResource(R.drawable.ic_image_placeholder);
        } else {
            picasso.load(item.imageUrl()).into(holder.logoImage);
        }

        // Subtitle, channel logo and date are each bound only when the holder has that view.
        if (holder.subtitleLabel != null) {
            holder.subtitleLabel.setText(item.subtitle());
        }

        if (holder.channelLogoImage != null) {
            // Only a null channel logo URL hides the view, and GONE makes it take no space.
            if (item.subtitleLogoUrl() != null) {
                holder.channelLogoImage.setVisibility(View.VISIBLE);
                picasso.load(item.subtitleLogoUrl()).into(holder.channelLogoImage);
            } else {
                holder.channelLogoImage.setVisibility(View.GONE);
            }
        }

        if (holder.dateLabel != null) {
            if (item.date() != null) {
                holder.dateLabel.setVisibility(View.VISIBLE);
                // The label joins the humanized day, with its first letter capitalised, and the
                // time, separated by a space.
                String date = DateFormatUtil.humanizedDay(item.date());
                date = TextPeersUtil.firstLetterUpperCase(date);
                String time = DateFormatUtil.justTime(item.date());
                String label = date + " " + time;
                holder.dateLabel.setText(label);
            } else {
                // INVISIBLE, unlike the GONE used for the logo, keeps the date's space in the row
                // when there is no date.
                holder.dateLabel.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setupHeader(PeersTvSearchHolder holder, int position, FoundTvContent item) {
        // The first row always shows the category title with no separator. Later rows show title
        // and separator only where the category changes from the row above; otherwise the header
        // is hidden.
        if (position == 0) {
            String title = titleForItem(item);
            holder.showCategoryLabel(title);
        } else {
            FoundTvContent prevItem = data.getItem(position - 1);
            if (prevItem.category() == item.category()) {
                holder.hideHeader();
            } else {
                String title = titleForItem(item);
                holder.showCategoryLabelAndSeparator(title);
            }
        }
    }

    private String titleForItem(FoundTvContent item) {
        return item.category() == FoundTvContent.Category.CHANNEL
                ? categoryChannels
                : categoryTelecasts;
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared AdapterData, which sends its own insert, change and
        // removal notifications to the RecyclerView's adapter.
        return data.getItems().size();
    }
}

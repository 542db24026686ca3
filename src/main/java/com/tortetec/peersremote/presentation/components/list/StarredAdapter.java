/*
 * Lists items with a title, subtitle, logo and star toggle in a RecyclerView backed by an
 * AdapterData holder that callers reach through data(). Picasso comes from the app-wide Toothpick
 * scope in the constructor. Rows are inflated from the layout id passed in, using one inflater
 * built from the given context. Binding loads the logo with rounded corners and sets the star icon
 * and opacity from the starred flag. Tapping the star writes a flipped copy of the item back into
 * the data, then tells the star listener.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.common.RoundedSquaresTransformation;
import com.tortetec.peersremote.presentation.data.ImmutableStarredItem;
import com.tortetec.peersremote.presentation.data.StarredItem;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import toothpick.Toothpick;

public class StarredAdapter extends RecyclerView.Adapter<StarredHolder> {

    @Inject
    Picasso picasso;

    /**
     * Shared with callers through data(). getItemCount reads its current item list on every call.
     */
    private final AdapterData<StarredItem> data;
    private final int itemLayoutRes;
    private final LayoutInflater inflater;
    private final Context context;
    private final ListClickListener clickListener;
    private final StarListener starListener;

    public StarredAdapter(Context context,
                          AdapterData<StarredItem> data,
                          int itemLayoutRes,
                          ListClickListener clickListener,
                          StarListener starListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.starListener = starListener;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.itemLayoutRes = itemLayoutRes;
        Toothpick.inject(this, PeersApp.scope());
    }

    public AdapterData<StarredItem> data() {
        return data;
    }

    @Override
    public StarredHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View poster = inflater.inflate(itemLayoutRes, parent, false);
        return new StarredHolder(poster);
    }

    @Override
    public void onBindViewHolder(StarredHolder holder, int position) {
        final StarredItem item = data.getItem(position);
        final String title = item.title();
        final String subtitle = item.subtitle();
        final String logoUrl = item.iconUrl();
        // A starred item gets the blue star at full opacity. An unstarred one gets the white star
        // at alpha 0.5.
        final int iconRes = item.isStarred() ? R.drawable.ic_star_blue_36dp : R.drawable.ic_star_white_36dp;
        final float alpha = item.isStarred() ? 1f : 0.5f;

        picasso.load(logoUrl)
                .transform(new RoundedSquaresTransformation(context, 4))
                .into(holder.logoImage);
        holder.titleLabel.setText(title);
        holder.subtitleLabel.setText(subtitle);
        holder.starImage.setImageResource(iconRes);
        holder.starImage.setAlpha(alpha);

        // The lambda captures the position at bind time, so a tap reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClicked(position);
            }
        });
        // The item is immutable, so copyOf plus withIsStarred builds a new item with the flag
        // flipped, for example true to false. The data is updated before the listener runs, so the
        // listener sees the new state. No notify call is made here, so whether the row redraws
        // depends on updateItem or the listener.
        holder.starImage.setOnClickListener(v -> {
            final StarredItem newItem = ImmutableStarredItem.copyOf(item)
                    .withIsStarred(!item.isStarred());
            data().updateItem(position, newItem);
            if (starListener != null) {
                starListener.onStar(position, newItem.isStarred());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.getItems().size();
    }

    /**
     * Receives the row position and the starred flag after the data has already been updated.
     */
    public interface StarListener {
        void onStar(int position, boolean isStarred);
    }
}

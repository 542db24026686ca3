/*
 * Row holder for search results with a header made of a category label and a separator. Its views
 * are bound in the constructor, and an adapter then calls one of the three header methods to
 * choose how the header looks.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class PeersTvSearchHolder  extends RecyclerView.ViewHolder {
    @Bind(R.id.logo_img)
    ImageView logoImage;

    @Bind(R.id.title_tv)
    TextView titleLabel;

    @Bind(R.id.header_layout)
    View headerLayout;

    @Bind(R.id.separator)
    View separator;

    @Bind(R.id.category_label)
    TextView categoryLabel;

    /**
     * These three fields stay null when the row layout lacks the matching view, so callers must
     * check them before use.
     */
    @Nullable @Bind(R.id.subtitle_tv)
    TextView subtitleLabel;

    @Nullable @Bind(R.id.channel_logo_img)
    ImageView channelLogoImage;

    @Nullable @Bind(R.id.date_tv)
    TextView dateLabel;

    public PeersTvSearchHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Hides the whole header and leaves the label and separator visibility unchanged.
     */
    public void hideHeader() {
        headerLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the header with the category title and the separator hidden; the next method differs
     * only in showing the separator.
     */
    public void showCategoryLabel(String title) {
        headerLayout.setVisibility(View.VISIBLE);
        categoryLabel.setVisibility(View.VISIBLE);
        separator.setVisibility(View.GONE);
        categoryLabel.setText(title);
    }

    public void showCategoryLabelAndSeparator(String title) {
        headerLayout.setVisibility(View.VISIBLE);
        categoryLabel.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
        categoryLabel.setText(title);
    }
}

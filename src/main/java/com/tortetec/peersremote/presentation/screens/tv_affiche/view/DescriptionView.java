/*
 * Adds an expandable description block to the shared info container when the listing has
 * description text. The text is interpreted as HTML, and the block is appended after any blocks
 * already there.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.view.ExpandableTextView;
import com.tortetec.peersremote.presentation.data.TvAffiche;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;

public class DescriptionView extends ActivityComponent<TvAfficheActivity> {

    @Bind(R.id.info_blocks) ViewGroup container;

    public DescriptionView(TvAfficheActivity activity) {
        super(activity);
    }

    public void show(TvAffiche affiche) {
        // A null or empty description adds no block at all.
        if (!TextUtils.isEmpty(affiche.description())) {
            String description = affiche.description();
            // Inflating with the container as parent but without attaching gives the item the
            // container's layout params; addView at index getChildCount() then appends it last.
            View v = LayoutInflater.from(activity).inflate(R.layout.item_affiche_tv_description, container, false);
            ExpandableTextView content = (ExpandableTextView) v.findViewById(R.id.info_block_content_tv_exp);
            content.setText(Html.fromHtml(description));
            container.addView(v, container.getChildCount());
        }
    }
}

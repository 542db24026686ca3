/*
 * Row holder for the starred list that exposes its title, subtitle, logo and star views as
 * package-visible fields for StarredAdapter to fill. The constructor binds all four through
 * ButterKnife, so they are set before the adapter binds data.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class StarredHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.title_tv)
    TextView titleLabel;
    @Bind(R.id.subtitle_tv)
    TextView subtitleLabel;
    @Bind(R.id.logo_img)
    ImageView logoImage;
    @Bind(R.id.star_img)
    ImageView starImage;


    public StarredHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }
}

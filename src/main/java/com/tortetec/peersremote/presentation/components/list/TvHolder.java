/*
 * Row holder for one TV entry: the constructor binds the icon, name label and adjust button from
 * the row view, and setName writes a name into the label.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class TvHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_icon)
    ImageView tvIcon;
    @Bind(R.id.tv_name)
    TextView tvNameLabel;
    @Bind(R.id.tv_adjust)
    View tvAdjustButton;

    public TvHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Relies on the binding done in the constructor, which fills tvNameLabel.
     */
    public void setName(String tvName) {
        tvNameLabel.setText(tvName);
    }
}

/*
 * Row holder for a schedule list that colours its time and title text by a three-value style. The
 * constructor binds both labels through ButterKnife, so setStyle works only on a constructed
 * holder. setStyle resolves one colour resource through the item view's context and applies it to
 * both labels.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class ScheduleItemHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.time_tv)
    TextView timeLabel;
    @Bind(R.id.title_tv)
    TextView titleLabel;

    public ScheduleItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * setStyle maps each value to one colour: LIVE to the accent colour, AVAILABLE to light
     * primary and NOT_AVAILABLE to light tertiary.
     */
    public enum Style {
        LIVE, AVAILABLE, NOT_AVAILABLE
    }

    /**
     * Both labels always get the same colour. A null style throws, because a Java switch on a null
     * enum does.
     */
    public void setStyle(Style style) {
        switch (style) {
            case LIVE: {
                final int color = color(R.color.app_accent);
                timeLabel.setTextColor(color);
                titleLabel.setTextColor(color);
                break;
            }
            case AVAILABLE: {
                final int color = color(R.color.font_light_primary);
                timeLabel.setTextColor(color);
                titleLabel.setTextColor(color);
                break;
            }
            case NOT_AVAILABLE: {
                final int color = color(R.color.font_light_tertiary);
                timeLabel.setTextColor(color);
                titleLabel.setTextColor(color);
                break;
            }
        }
    }

    /**
     * Turns a colour resource id into an ARGB int through the item view's resources, for example
     * R.color.app_accent for LIVE.
     */
    private int color(int res) {
        return itemView.getContext().getResources().getColor(res);
    }

}

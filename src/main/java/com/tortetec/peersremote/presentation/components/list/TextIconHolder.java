/*
 * Holds an icon and a text label for one RecyclerView row; the constructor binds both fields from
 * the row view, and the accessors hand out the row view and its two children to whoever fills
 * them.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class TextIconHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.text)
    TextView label;


    public TextIconHolder(View itemView) {
        super(itemView);
        // Both fields stay null until this call fills them from itemView.
        ButterKnife.bind(this, itemView);
    }

    public View view() {
        return itemView;
    }

    public ImageView icon() {
        return icon;
    }

    public TextView label() {
        return label;
    }
}

/*
 * A view holder that only wraps its item view, with no bound subviews of its own.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View itemView) {
        super(itemView);
    }
}

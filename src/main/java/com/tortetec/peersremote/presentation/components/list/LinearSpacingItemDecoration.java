/*
 * Spaces the items of a vertical or horizontal list. Each item after the first is moved away from
 * the one before it by spacing. When edge is set, the first and last items also get outerSpacing
 * on their outer side.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int outerSpacing;
    private boolean vertical = true;
    private boolean edge;

    public LinearSpacingItemDecoration(int spacing, int outerSpacing, boolean vertical, boolean edge) {
        this.spacing = spacing;
        this.outerSpacing = outerSpacing;
        this.vertical = vertical;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // The item count comes from the adapter, so the last item is found by position rather than
        // from the laid-out children.
        int size = parent.getAdapter().getItemCount();

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        // A view with no adapter position, such as one being removed, uses its holder's old
        // position instead.
        if (pos == -1) {
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            pos = viewHolder.getOldPosition();
        }

        if (vertical) {
            // Without edge the first item has no leading gap; with edge it takes outerSpacing
            // instead of spacing.
            if (edge && pos == 0) {
                top = outerSpacing;
            } else if (pos > 0) {
                top = spacing;
            }
            // In a one-item list with edge, the item gets outerSpacing on both sides, because
            // position 0 is also size - 1.
            if (edge && pos == size - 1) {
                bottom = outerSpacing;
            }
        } else {
            if (edge && pos == 0) {
                left = outerSpacing;
            } else if (pos > 0) {
                left = spacing;
            }
            if (edge && pos == size - 1) {
                right = outerSpacing;
            }
        }

        outRect.left = left;
        outRect.right = right;
        outRect.top = top;
        outRect.bottom = bottom;
    }
}

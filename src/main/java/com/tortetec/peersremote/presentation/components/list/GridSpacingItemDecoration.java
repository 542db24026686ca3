/*
 * Adds spacing around grid items so each column ends up with about the same width. Spacing can
 * also be put on the outer edges, and the first item can be made to span the full width. Offsets
 * are worked out from the item's adapter position and the column it falls in.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean edge;
    private int spanCount = -1;
    private boolean header = false;

    public GridSpacingItemDecoration(int spacing, boolean edge) {
        this.spacing = spacing;
        this.edge = edge;
    }

    public void fullWidthHeader(boolean header) {
        this.header = header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The span count is read once from the layout manager and cached, so the layout manager
        // must be a GridLayoutManager and later span changes are not picked up.
        if (spanCount == -1) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = layoutManager.getSpanCount();
        }

        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, falls back to its holder's
        // old position.
        if (position == -1) {
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            position = viewHolder.getOldPosition();
        }

        // With a full-width header, every later item is shifted by spanCount - 1 so the header
        // counts as a whole row. With 3 spans, position 1 becomes 3, which is column 0 of the
        // first row below the header.
        if (header && position > 0) {
            position += spanCount - 1;
        }

        int column = position % spanCount;

        // The header gets spacing on all four sides only when edge spacing is on; otherwise it has
        // no offsets.
        if (header && position == 0) {
            if (edge) {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        } else {
            if (edge) {
                // Example with spacing 12 and 3 spans: the columns get left/right offsets of 12/4,
                // 8/8 and 4/12, so each column gives up 16 in total and all cells match.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides stay at zero. With spacing 12 and 3 spans the
                // columns get 0/8, 4/4 and 8/0, and only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}

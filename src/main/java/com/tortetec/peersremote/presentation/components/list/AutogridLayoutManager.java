/*
 * Grid layout manager that chooses its span count from the available space just before it lays out
 * children. setSize and setMinSpanCount only mark the values as changed. The next onLayoutChildren
 * computes the span count once and keeps it until those values change again. setSize must be
 * called with a non-zero minItemSize before the first layout, because the space is divided by it.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

// Picks the span count whose item size is closest to the target item size
public class AutogridLayoutManager extends GridLayoutManager {
    private int minItemSize;
    private int targetItemSize;
    private boolean valuesChanged = true;
    private int minSpanCount = 1;

    public AutogridLayoutManager(Context context) {
        super(context, 1);
    }

    public AutogridLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);
    }

    public void setSize(int minItemSize, int targetItemSize) {
        if (minItemSize != this.minItemSize || targetItemSize != this.targetItemSize) {
            this.minItemSize = minItemSize;
            this.targetItemSize = targetItemSize;
            valuesChanged = true;
        }
    }

    public void setMinSpanCount(int minSpan) {
        this.minSpanCount = minSpan;
        valuesChanged = true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (valuesChanged) {
            // Spans run across the width in a vertical grid and across the height in a horizontal
            // one, minus padding.
            int space = (getOrientation() == VERTICAL) ?
                    getWidth() - getPaddingLeft() - getPaddingRight() :
                    getHeight() - getPaddingTop() - getPaddingBottom();
            int spanCount = Math.max(minSpanCount, space / minItemSize);
            int minDist = dist(space / spanCount, targetItemSize);
            // The loop starts at the most spans that still fit minItemSize and steps down while
            // one fewer span gets closer to the target. Example: space 1000, min 150, target 300,
            // minimum 1 span. It starts at 6 spans (166, off by 134), then tries 5 (200, off by
            // 100), 4 (250, off by 50) and 3 (333, off by 33). At 2 spans the size is 500, off by
            // 200, so it stops at 3.
            for (; spanCount > minSpanCount; --spanCount, minDist = dist(space / spanCount, targetItemSize)) {
                if (minDist <= dist(space / (spanCount - 1), targetItemSize)) {
                    break;
                }
            }
            setSpanCount(spanCount);
            valuesChanged = false;
        }
        super.onLayoutChildren(recycler, state);
    }

    private static int dist(int x1, int x2) {
        return Math.abs(x1 - x2);
    }
}

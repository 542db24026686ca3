/*
 * Linear layout manager whose smooth scroll aims to leave the target item centred horizontally
 * rather than only on screen. smoothScrollToPosition builds a SnapScroller with the RecyclerView's
 * current width and starts it. The scroller takes its direction from the outer manager and shifts
 * the standard distance by half the list width minus half the item width.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class SnapCenterLayoutManager extends LinearLayoutManager {

    public SnapCenterLayoutManager(Context context) {
        super(context);
    }

    public SnapCenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SnapCenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The width is read when the scroll starts, so a later resize does not change this
        // scroll's offset.
        SnapScroller smoothScroller = new SnapScroller(recyclerView.getContext(), recyclerView.getWidth());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class SnapScroller extends LinearSmoothScroller {

        private int rvWidth = 0;

        public SnapScroller(Context context, int rvWidth) {
            super(context);
            this.rvWidth = rvWidth;
        }

        /**
         * Delegates to the enclosing manager so the direction follows its orientation and reverse
         * setting.
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SnapCenterLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        /**
         * Ignores the given preference and asks the base class for the snap-to-start distance
         * (-1). It then adds half the RecyclerView width and subtracts half the item width.
         * Example: rvWidth 1000, item 200 and base dx -300 give -300 + 500 - 100 = 100. A base dx
         * of 0 is returned unchanged.
         */
        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            int dx = super.calculateDxToMakeVisible(view, -1);
            // this is the offset we use when centering the views in the RecyclerView.
            if (dx != 0) {
                dx = dx + rvWidth / 2;
                dx = dx - view.getWidth() / 2;
            }
            return dx;
        }
    }


}

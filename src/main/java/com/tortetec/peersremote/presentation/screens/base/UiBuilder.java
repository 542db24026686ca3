/*
 * Declares the view-building helpers screens use: setting activity content, adding containers to a
 * root view, inflating layouts, finding views, and wiring refresh views, toolbar, title, up button
 * and bottom panel onto an AppActivity or AppFragment. Callers add a container to a root first and
 * then pass the returned view to the matching install or setup call.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomPanelLayout;

public interface UiBuilder {

    void setContent(AppActivity activity, @LayoutRes int contentRes);

    NestedScrollView addScrollView(ViewGroup root);

    /**
     * Returns the sheet together with its scrim and shadow views, grouped in one BottomViewUnion.
     */
    BottomViewUnion addBottomSheet(ViewGroup root);

    LinearLayout addVerticalLayout(ViewGroup root);
    CustomSwipeRefreshLayout addSwipeRefreshLayout(ViewGroup root);

    void inflate(ViewGroup root, @LayoutRes int contentRes);

    <T extends View> T inflateView(ViewGroup root, @LayoutRes int contentRes);

    void installRefreshView(AppFragment fragment, CustomSwipeRefreshLayout refreshView);
    void installRefreshIndicator(AppFragment fragment, CustomSwipeRefreshLayout refreshView);

    void installRefreshView(AppActivity activity, CustomSwipeRefreshLayout refreshView);
    void installRefreshIndicator(AppActivity activity, CustomSwipeRefreshLayout refreshView);

    void installToolbar(AppActivity activity, @IdRes int toolbarRes);

    void installToolbar(AppActivity activity, Toolbar toolbar);

    <T extends View> T findView(AppActivity activity, @IdRes int id);

    /**
     * Searches under a plain View rather than an activity; the parameter is a View despite its
     * name.
     */
    public <T extends View> T findView(View activity, @IdRes int id);

    /**
     * The anchor may be null.
     */
    void installBottomPanel(AppActivity activity, BottomViewUnion bottomPanel, @Nullable View anchor);

    /**
     * Links the swipe-to-refresh views with the nested scroll view they wrap.
     */
    void setupSwipeWithScroll(SwipeRefreshView swipeToRefreshLayout, SwipeRefreshLayout materialSwipeRefreshLayout, NestedScrollView scrollView);

    void setupTitle(AppActivity activity, CharSequence title);

    void setupUpButton(AppActivity activity);


    class BottomViewUnion {
        public final BottomPanelLayout sheet;
        public final View shadow;
        public final View scrim;

        /**
         * Takes scrim before shadow, the reverse of the field order, so arguments must follow this
         * parameter order.
         */
        public BottomViewUnion(BottomPanelLayout sheet, View scrim, View shadow) {
            this.sheet = sheet;
            this.scrim = scrim;
            this.shadow = shadow;
        }
    }
}

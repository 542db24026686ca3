/*
 * Builds and wires Android screen layouts: it sets an activity's content, finds views by id,
 * inflates layouts or creates full-size containers and attaches them to a parent, then installs
 * shared parts such as the swipe refresh view, bottom sheet panel and toolbar into an activity's
 * or fragment's components. The add methods return the new view so callers can nest more views
 * inside it. setupSwipeWithScroll works on a refresh view that must already be installed, so the
 * install calls come first.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomPanelLayout;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomViewImpl;

public class UiBuilderImpl implements UiBuilder {

    // UiBuilder

    @Override
    public void setContent(AppActivity activity, @LayoutRes int layoutId) {
        activity.setContentView(layoutId);
    }

    @Override
    public <T extends View> T findView(AppActivity activity, @IdRes int id) {
        return activity.findViewById(id);
    }

    @Override
    public <T extends View> T findView(View contentParent, @IdRes int id) {
        return contentParent.findViewById(id);
    }

    @Override
    public void inflate(ViewGroup parent, @LayoutRes int resource) {
        LayoutInflater inflater = inflater(parent);
        // With a non-null parent and no attach flag, the inflated layout is attached to the parent
        // right away, and the call returns the parent rather than the new view, so nothing is
        // returned here.
        inflater.inflate(resource, parent);
    }

    @Override
    public <T extends View> T inflateView(ViewGroup parent, @LayoutRes int resource) {
        // Inflating with attachToRoot false still uses the parent to build the root's layout
        // params but returns the inflated view itself, which is then added by hand; the unchecked
        // cast fails at the caller if T does not match the layout's root.
        T view = (T) inflater(parent).inflate(resource, parent, false);
        parent.addView(view);
        return view;
    }

    @Override
    public LinearLayout addVerticalLayout(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        matchParent(layout);
        parent.addView(layout);
        return layout;
    }

    @Override
    public CustomSwipeRefreshLayout addSwipeRefreshLayout(ViewGroup parent) {
        CustomSwipeRefreshLayout refreshLayout = new CustomSwipeRefreshLayout(parent.getContext());
        matchParent(refreshLayout);
        // Sets the progress spinner to the app accent color.
        refreshLayout.setColorSchemeResources(R.color.app_accent);
        parent.addView(refreshLayout);
        return refreshLayout;
    }

    @Override
    public NestedScrollView addScrollView(ViewGroup parent) {
        NestedScrollView scrollView = new NestedScrollView(parent.getContext());
        matchParent(scrollView);
        parent.addView(scrollView);
        return scrollView;
    }

    @Override
    public BottomViewUnion addBottomSheet(ViewGroup parent) {
        LayoutInflater inflater = inflater(parent);
        // All three are inflated unattached so they can be added in a fixed order: scrim, then
        // shadow, then sheet, so later children draw above earlier ones and the sheet sits over
        // its shadow and the scrim.
        View scrim = inflater.inflate(R.layout.item_content_scrim, parent, false);
        View shadow = inflater.inflate(R.layout.item_sheet_shadow, parent, false);
        BottomPanelLayout sheet =
                (BottomPanelLayout) inflater.inflate(R.layout.item_bottom_sheet, parent, false);
        parent.addView(scrim);
        parent.addView(shadow);
        parent.addView(sheet);
        return new BottomViewUnion(sheet, scrim, shadow);
    }

    @Override
    public void installRefreshView(AppActivity activity, CustomSwipeRefreshLayout layout) {
        activity.components().setRefreshView(new SwipeRefreshView(layout));
    }

    @Override
    public void installRefreshView(AppFragment fragment, CustomSwipeRefreshLayout layout) {
        fragment.components().setRefreshView(new SwipeRefreshView(layout));
    }

    @Override
    public void installRefreshIndicator(AppActivity activity, CustomSwipeRefreshLayout layout) {
        activity.components().setRefreshView(new SwipeRefreshView(layout));
        // Turns off the pull gesture so the layout only shows progress started from code; the
        // indicator flag set next makes setupSwipeWithScroll keep the gesture off.
        layout.setEnabled(false);
        activity.components().refreshView().useAsIndicator(true);
    }

    @Override
    public void installRefreshIndicator(AppFragment fragment, CustomSwipeRefreshLayout layout) {
        fragment.components().setRefreshView(new SwipeRefreshView(layout));
        layout.setEnabled(false);
        fragment.components().refreshView().useAsIndicator(true);
    }

    @Override
    public void installBottomPanel(
            AppActivity activity, BottomViewUnion viewUnion, @Nullable View paddingView) {
        // The bottom view is built around the sheet; the scrim is attached to it, and the padding
        // view only when one is given.
        activity.components().setBottomView(new BottomViewImpl(activity, viewUnion.sheet));
        activity.components().bottomView().setScrimView(viewUnion.scrim);
        if (paddingView != null)
            activity.components().bottomView().setPaddingView(paddingView);
        final int expandedSize =
                activity.getResources().getDimensionPixelSize(R.dimen.sheet_expanded);
        final int collapsedSize =
                activity.getResources().getDimensionPixelSize(R.dimen.sheet_collapsed);
        activity.components().bottomView().addSlideListener(true, slideOffset -> {
            CoordinatorLayout.LayoutParams lp =
                    (CoordinatorLayout.LayoutParams) viewUnion.shadow.getLayoutParams();
            // Moves the shadow with the sheet, taking slideOffset from -1 up to 1. With collapsed
            // 100 and expanded 400: offset -1 gives 0, -0.5 gives 50, 0 gives 100, 0.5 gives 100 +
            // 300 * 0.5 = 250, and 1 gives 400.
            float bottomMargin = collapsedSize * (1 + Math.min(slideOffset, 0))
                    + (expandedSize - collapsedSize) * Math.max(slideOffset, 0);
            lp.setMargins(0, 0, 0, (int) bottomMargin);
            viewUnion.shadow.setLayoutParams(lp);
            // Only at an offset of exactly -1 is the shadow hidden; any other offset shows it.
            viewUnion.shadow.setVisibility((slideOffset == -1f) ? View.INVISIBLE : View.VISIBLE);
        });
    }

    @Override
    public void installToolbar(AppActivity activity, @IdRes int id) {
        // Looks the toolbar up in the activity's content, so setContent must have run first.
        Toolbar toolbar = activity.findViewById(id);
        installToolbar(activity, toolbar);
    }

    @Override
    public void installToolbar(AppActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
    }

    @Override
    public void setupUpButton(AppActivity activity) {
        // This is null until an action bar or toolbar is set, so call installToolbar before this;
        // otherwise the up button is silently skipped.
        ActionBar supportToolbar = activity.getSupportActionBar();
        if (supportToolbar != null) {
            supportToolbar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setupTitle(AppActivity activity, CharSequence title) {
        activity.setTitle(title);
    }

    @Override
    public void setupSwipeWithScroll(SwipeRefreshView refreshView, SwipeRefreshLayout layout,
            NestedScrollView scrollView) {
        // After every scroll change the pull gesture is enabled only at scroll position 0 and only
        // when the refresh view is not an indicator, so dragging down mid-content scrolls instead
        // of starting a refresh.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            boolean scrolledToTheTop = scrollView.getScrollY() == 0;
            boolean allowGesture = !refreshView.isIndicator();
            layout.setEnabled(scrolledToTheTop && allowGesture);
        });
    }

    // Internal

    private void matchParent(View view) {
        // Replaces any layout params the view had with match-parent in both directions.
        view.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private LayoutInflater inflater(View view) {
        // The inflater comes from the view's context, so inflated layouts use that context's
        // theme.
        return LayoutInflater.from(view.getContext());
    }
}

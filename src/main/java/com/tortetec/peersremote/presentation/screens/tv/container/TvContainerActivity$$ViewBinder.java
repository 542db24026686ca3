/*
 * Binds TvContainerActivity's view_pager, tab_layout and toolbar views to its fields through
 * ButterKnife's Finder, and clears the fields again on unbind.
 */
package com.tortetec.peersremote.presentation.screens.tv.container;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class TvContainerActivity$$ViewBinder<T extends TvContainerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a missing id fails here with the quoted field name; castView
     * then converts the view to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    /**
     * Nulls the same three fields so the activity stops holding the views.
     */
    @Override public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.toolbar = null;
    }
}

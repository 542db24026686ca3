/*
 * Binds the target activity's view pager, tab layout and search box fields to the views with
 * matching ids, and unbind clears those three fields again.
 */
package com.tortetec.peersremote.presentation.screens.search.container;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

import me.garleza.searchview.SearchView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails here; the quoted field
   * name is used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.searchbox, "field 'searchView'");
    target.searchView = (SearchView) finder.castView(view, R.id.searchbox, "field 'searchView'");
  }

  /**
   * Nulls the fields so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.searchView = null;
  }
}

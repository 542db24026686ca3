/*
 * Binds SideMenuView's navigation view and drawer layout by id. Both lookups are optional, so a
 * layout without them leaves the fields null instead of failing. unbind clears both fields.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class SideMenuView$$ViewBinder<T extends SideMenuView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.navigation_view, null);
    target.navigationView = finder.castView(view, R.id.navigation_view, "field 'navigationView'");
    view = finder.findOptionalView(source, R.id.drawer_layout, null);
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override public void unbind(T target) {
    target.navigationView = null;
    target.drawerLayout = null;
  }
}

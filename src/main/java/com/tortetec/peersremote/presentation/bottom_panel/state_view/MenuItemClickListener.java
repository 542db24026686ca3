/*
 * Handles item clicks from an Android PopupMenu by forwarding the chosen item to _lambda$null$41
 * on the captured PlaybackControlViewImpl, together with a view fixed at creation.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;


final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  private final PlaybackControlViewImpl impl;

  /**
   * Stored reference taken at creation; the same view is passed for every item click on this
   * listener.
   */
  private final View anchor;

  private MenuItemClickListener(PlaybackControlViewImpl impl, View anchor) {
    this.impl = impl;
    this.anchor = anchor;
  }

  private static PopupMenu.OnMenuItemClickListener getLambda(PlaybackControlViewImpl impl,
      View anchor) {
    return new MenuItemClickListener(impl, anchor);
  }

  public static PopupMenu.OnMenuItemClickListener create(PlaybackControlViewImpl impl,
      View anchor) {
    return new MenuItemClickListener(impl, anchor);
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    // Returns the impl's boolean unchanged; PopupMenu treats true as the click having been
    // handled.
    return impl._lambda$null$41(anchor, menuItem);
  }
}

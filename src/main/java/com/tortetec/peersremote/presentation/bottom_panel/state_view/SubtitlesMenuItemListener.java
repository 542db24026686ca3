/*
 * Handles item clicks from an Android PopupMenu by forwarding the chosen item, with a list
 * captured at creation, to _lambda$showSubtitles$13 on the captured PlaybackControlViewImpl.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.List;

final class SubtitlesMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  private final PlaybackControlViewImpl impl;

  /**
   * Only the reference is stored, so changes made to the list after creation are visible when an
   * item is clicked.
   */
  private final List subtitles;

  private SubtitlesMenuItemListener(PlaybackControlViewImpl impl, List subtitles) {
    this.impl = impl;
    this.subtitles = subtitles;
  }

  private static PopupMenu.OnMenuItemClickListener getLambda(PlaybackControlViewImpl impl,
      List subtitles) {
    return new SubtitlesMenuItemListener(impl, subtitles);
  }

  public static PopupMenu.OnMenuItemClickListener create(PlaybackControlViewImpl impl,
      List subtitles) {
    return new SubtitlesMenuItemListener(impl, subtitles);
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    // The list goes first and the item second; the impl's boolean is returned unchanged as
    // PopupMenu's handled flag.
    return impl._lambda$showSubtitles$13(subtitles, menuItem);
  }
}

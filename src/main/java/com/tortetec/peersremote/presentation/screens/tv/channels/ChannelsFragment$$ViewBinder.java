/*
 * Binds the RecyclerView with id starred_rv to ChannelsFragment's channelList, throwing if it is
 * absent, and clears that field on unbind.
 */
package com.tortetec.peersremote.presentation.screens.tv.channels;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class ChannelsFragment$$ViewBinder<T extends ChannelsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.starred_rv, "field 'channelList'");
    target.channelList = finder.castView(view, R.id.starred_rv, "field 'channelList'");
  }

  @Override public void unbind(T target) {
    target.channelList = null;
  }
}

/*
 * Fills the four injected fields of a DiscoveryPresenterImpl by asking the given Toothpick scope
 * for an instance of each field's type and assigning it directly. The fields must therefore stay
 * non-private and visible to this package, and they are null until inject runs.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.domain.tv.TvDiscovery;
import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.presentation.mapper.TvItemMapper;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link DiscoveryPresenterImpl} */
public final class DiscoveryPresenterImpl$$MemberInjector implements MemberInjector<DiscoveryPresenterImpl> {
  @Override public void inject(DiscoveryPresenterImpl target, Scope scope) {
    target.tvDiscovery = scope.getInstance(TvDiscovery.class);
    target.tvSettings = scope.getInstance(TvSettings.class);
    target.tvItemMapper = scope.getInstance(TvItemMapper.class);
    target.networkState = scope.getInstance(NetworkState.class);
  }
}

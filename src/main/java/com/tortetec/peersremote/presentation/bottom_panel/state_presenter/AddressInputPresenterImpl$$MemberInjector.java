/*
 * Fills the tvDiscovery field of an address input presenter from the given Toothpick scope,
 * looking it up by its class; the presenter's constructor triggers this through Toothpick.inject.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import com.tortetec.peersremote.domain.tv.TvDiscovery;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressInputPresenterImpl$$MemberInjector implements MemberInjector<AddressInputPresenterImpl> {

    @Override
    public void inject(AddressInputPresenterImpl target, Scope scope) {
        target.tvDiscovery = scope.getInstance(TvDiscovery.class);
    }
}

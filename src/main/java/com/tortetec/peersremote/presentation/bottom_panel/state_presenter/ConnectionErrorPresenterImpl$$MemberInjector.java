/*
 * Fills the tvConnection and tvSettings fields of a connection error presenter from the given
 * Toothpick scope, each looked up by its class; the presenter's constructor triggers this through
 * Toothpick.inject.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.domain.tv.TvSettings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectionErrorPresenterImpl$$MemberInjector implements MemberInjector<ConnectionErrorPresenterImpl> {

    @Override
    public void inject(ConnectionErrorPresenterImpl target, Scope scope) {
        target.tvConnection = scope.getInstance(TvConnection.class);
        target.tvSettings = scope.getInstance(TvSettings.class);
    }
}

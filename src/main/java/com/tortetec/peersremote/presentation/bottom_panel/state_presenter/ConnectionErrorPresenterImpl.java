/*
 * Shows the connection error panel, naming the TV by the alias that settings give for the
 * connection's current TV. Each action hands the next state to the router: closing the panel,
 * retrying through the connection state, or returning to discovery. Only the discovery action
 * cancels the connection first.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_view.ConnectionErrorView;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

import javax.inject.Inject;

import toothpick.Toothpick;

public class ConnectionErrorPresenterImpl extends BasePanelPresenter implements ConnectionErrorPresenter {
    @Inject
    TvConnection tvConnection;
    @Inject
    TvSettings tvSettings;

    public ConnectionErrorPresenterImpl(BottomViewPresenter presenter) {
        super(presenter);
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fillView(BottomView bottomView, boolean isOpenState) {
        // The view is local and not kept, so there is nothing to tear down when the view is
        // dropped.
        ConnectionErrorView view = new ConnectionErrorView(presenter, bottomView);
        String tvName = tvSettings.alias(tvConnection.getTv());
        view.fillView(isOpenState, tvName);
    }

    @Override
    public void onClosePanel() {
        presenter.getRouter().toClosedState();
    }

    @Override
    public void onRepeatConnection() {
        // Leaves the connection as it is, so the connection state retries the same TV.
        presenter.getRouter().toConnection();
    }

    @Override
    public void onDiscovery() {
        // Cancels first, so the failed connection does not stay in place while discovery runs.
        tvConnection.cancel();
        presenter.getRouter().toDiscovery();
    }
}

/*
 * Keeps the bottom panel's state presenter apart from the view that shows it. takeView and
 * dropView attach and detach the current BottomView, and setStatePresenter swaps the
 * PanelPresenter. The swap drops the view from the old presenter and destroys it, then creates the
 * new one and hands it the view. setViewState applies a layout state at once, or parks it until a
 * view arrives. Every PanelPresenter passed in is cast to BottomViewState, so it must implement
 * that type as well.
 */
package com.tortetec.peersremote.presentation.bottom_panel;

import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PanelPresenter;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomPanelLayout;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

import javax.inject.Inject;

/**
 * The one bottom panel of the app. It holds the current state presenter and hands it the panel of
 * whichever activity is resumed; the state outlives the activities.
 */
public class BottomViewPresenterImpl implements BottomViewPresenter, BottomViewControl {
    private final TvConnection tvConnection;

    private BottomView view;
    private PanelPresenter statePresenter;
    /**
     * A panel state asked for while no panel was shown; the next panel shown takes it.
     */
    private BottomPanelLayout.State pendingViewState;

    @Inject
    public BottomViewPresenterImpl(TvConnection tvConnection) {
        this.tvConnection = tvConnection;
    }

    @Override
    public void takeView(BottomView view) {
        this.view = view;
        if (statePresenter == null) {
            // The first panel shown starts the search, or the controls when a TV is connected.
            if (tvConnection.isConnected()) {
                getRouter().toOkConnection();
            } else {
                getRouter().toDiscovery();
            }
        } else {
            ((BottomViewState) statePresenter).takeView(view);
        }
        // The parked state is applied after the state presenter has the view, without animation,
        // and cleared so it is used once; e.g. maximize() with no view attached leaves FULL here,
        // and the next takeView jumps straight to FULL.
        if (pendingViewState != null) {
            view.setState(pendingViewState, false);
            pendingViewState = null;
        }
    }

    @Override
    public void dropView(BottomView bottomView) {
        // Only the attached view is dropped; a late dropView for an earlier panel, arriving after
        // a newer panel's takeView, is ignored so the newer panel stays attached.
        if (this.view == bottomView) {
            if (statePresenter != null) {
                ((BottomViewState) statePresenter).dropView(bottomView);
            }
            this.view = null;
        }
    }

    @Override
    public void setViewState(BottomPanelLayout.State state, boolean animate) {
        if (view != null) {
            view.setState(state, animate);
        } else {
            // With no view only the latest requested state is kept, and its animate flag is not
            // stored.
            pendingViewState = state;
        }
    }

    @Override
    public void setStatePresenter(PanelPresenter presenter) {
        // The old presenter releases the view before onDestroy, and the new one gets onCreate
        // before takeView, so neither presenter holds the view while it is not created.
        PanelPresenter old = statePresenter;
        if (old != null) {
            if (view != null) {
                ((BottomViewState) old).dropView(view);
            }
            ((BottomViewState) old).onDestroy();
        }
        statePresenter = presenter;
        ((BottomViewState) presenter).onCreate();
        if (view != null) {
            ((BottomViewState) presenter).takeView(view);
        }
    }

    @Override
    public StateRouter getRouter() {
        // A new router is made on each call, holding only this presenter.
        return new StateRouterImpl(this);
    }

    @Override
    public PanelPresenter getStatePresenter() {
        return statePresenter;
    }

    @Override
    public boolean isConnected() {
        return tvConnection.isConnected();
    }

    @Override
    public void requestConnection() {
        // With a TV already known the router goes to the connection state; with none it goes to
        // discovery first.
        if (tvConnection.getTv() != null) {
            getRouter().toConnection();
        } else {
            getRouter().toDiscovery();
        }
    }

    @Override
    public void maximize() {
        setViewState(BottomPanelLayout.State.FULL, true);
    }
}

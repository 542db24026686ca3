/*
 * Presenter for the hidden panel state. It puts the bottom view into HIDDEN and, when the panel is
 * requested, routes to the discovery state.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomPanelLayout;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

public class HiddenPresenterImpl extends BasePanelPresenter implements HiddenPresenter {

    public HiddenPresenterImpl(BottomViewPresenter presenter) {
        super(presenter);
    }

    @Override
    public void fillView(BottomView view, boolean fromUnhide) {
        // fromUnhide is passed to the view's state change unchanged.
        view.setState(BottomPanelLayout.State.HIDDEN, fromUnhide);
    }

    @Override
    public void onRequestPanel() {
        presenter.getRouter().toDiscovery();
    }


}

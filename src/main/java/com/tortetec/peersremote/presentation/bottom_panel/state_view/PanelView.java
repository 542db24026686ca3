/*
 * Base class for the bottom panel's state views. It holds the presenter and panel view given at
 * construction and exposes them to subclasses. destroy is a no-op hook, which ConnectingView
 * overrides to stop its animation.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

public class PanelView {

    /**
     * Both references are fixed at construction, and subclasses reach the current state presenter
     * through this one at click time.
     */
    private final BottomViewPresenter presenter;
    private final BottomView view;

    public PanelView(BottomViewPresenter presenter, BottomView view) {
        this.presenter = presenter;
        this.view = view;
    }

    protected BottomViewPresenter getPresenter() {
        return presenter;
    }

    protected BottomView getView() {
        return view;
    }

    /**
     * Releases what the state's view holds once the state is left.
     */
    public void destroy() {
    }
}

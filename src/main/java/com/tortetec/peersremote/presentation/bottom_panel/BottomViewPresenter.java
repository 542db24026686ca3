/*
 * Declares the bottom panel presenter: it attaches and detaches a BottomView, sets the panel
 * layout state with optional animation, and exposes the current PanelPresenter plus a StateRouter
 * for switching it.
 */
package com.tortetec.peersremote.presentation.bottom_panel;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PanelPresenter;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomPanelLayout;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

/**
 * interacts with controls, contains state logic.
 */
public interface BottomViewPresenter {

  void takeView(BottomView view);

  void dropView(BottomView bottomView);

  void setViewState(BottomPanelLayout.State state, boolean animate);

  void setStatePresenter(PanelPresenter presenter);

  StateRouter getRouter();

  PanelPresenter getStatePresenter();
}

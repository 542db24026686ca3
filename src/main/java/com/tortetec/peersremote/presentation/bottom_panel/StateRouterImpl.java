/*
 * Switches the bottom panel between states by building a new state presenter for each transition
 * and handing it to the owning BottomViewPresenter through setStatePresenter. Every new presenter
 * receives that same BottomViewPresenter, so it can reach getRouter again and ask for the next
 * transition.
 */
package com.tortetec.peersremote.presentation.bottom_panel;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.AddressInputPresenterImpl;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.ConnectingPresenterImpl;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.ConnectionErrorPresenterImpl;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.DiscoveryPresenterImpl;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.HiddenPresenterImpl;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.playback_control.PlaybackControlPresenterImpl;

public class StateRouterImpl implements StateRouter {

  /**
   * Owner of the panel; every transition both calls its setStatePresenter and passes it into the
   * new presenter's constructor.
   */
  private final BottomViewPresenter tvPresenter;

  public StateRouterImpl(BottomViewPresenter tvPresenter) {
    this.tvPresenter = tvPresenter;
  }

  @Override public void toClosedState() {
    // Each call creates a new instance, so no state presenter is reused between transitions.
    tvPresenter.setStatePresenter(new HiddenPresenterImpl(tvPresenter));
  }

  @Override public void toDiscovery() {
    tvPresenter.setStatePresenter(new DiscoveryPresenterImpl(tvPresenter));
  }

  @Override public void toConnection() {
    tvPresenter.setStatePresenter(new ConnectingPresenterImpl(tvPresenter));
  }

  @Override public void toErrorConnection() {
    tvPresenter.setStatePresenter(new ConnectionErrorPresenterImpl(tvPresenter));
  }

  @Override public void toOkConnection() {
    // A successful connection leads to the playback control presenter.
    tvPresenter.setStatePresenter(new PlaybackControlPresenterImpl(tvPresenter));
  }

  @Override public void toAddressInput() {
    tvPresenter.setStatePresenter(new AddressInputPresenterImpl(tvPresenter));
  }
}

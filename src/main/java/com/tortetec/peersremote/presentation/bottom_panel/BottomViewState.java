package com.tortetec.peersremote.presentation.bottom_panel;

import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

/**
 * interacts with View and has incapsulated state-specific methods to interact with data layer.
 */
public interface BottomViewState {

  void onCreate();

  void onDestroy();

  /**
   * The view is passed in rather than fixed at creation, so it can be attached and released again.
   */
  void takeView(BottomView view);

  void dropView(BottomView bottomView);
}

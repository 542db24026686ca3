/*
 * Names the bottom panel's transitions: closed, discovery, connecting, connection error, connected
 * and address input.
 */
package com.tortetec.peersremote.presentation.bottom_panel;

public interface StateRouter {

  void toClosedState();

  void toDiscovery();

  void toConnection();

  void toErrorConnection();

  void toOkConnection();

  void toAddressInput();
}

/*
 * Callback that receives a seek target position in milliseconds.
 */
package com.tortetec.peersremote.presentation.bottom_panel.components;

public interface SeekListener {

  void onSeek(long millis);
}

/*
 * Contract for a playback seek bar: enablement, total, current and buffered positions, play and
 * pause, and a user-seek listener.
 */
package com.tortetec.peersremote.presentation.bottom_panel.components;

public interface SeekView {

  void setEnabled(boolean enabled);

  void setTotalTime(long totalTimeMillis);

  void setPosition(float progress);

  void setPosition(long currentTimeMillis);

  void setSecondPosition(long availableTimeMillis);

  void play();

  void pause();

  void setListener(SeekListener listener);
}

/*
 * Serializable holder for the channel id whose header TvSchedulePresenter loads.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.container;

import java.io.Serializable;

public class TvScheduleParams implements Serializable {
  public final long channelId;

  public TvScheduleParams(long channelId) {
    this.channelId = channelId;
  }
}

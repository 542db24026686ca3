/*
 * Serializable page arguments: the channel id and the day offset from today that the page shows.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.fragment;

import java.io.Serializable;

public class ScheduleParams implements Serializable {
  public final int todayOffset;
  public final long channelId;

  public ScheduleParams(long channelId, int todayOffset) {
    this.channelId = channelId;
    this.todayOffset = todayOffset;
  }
}

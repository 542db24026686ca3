/*
 * Receives the loaded channel's logo URL and title from TvSchedulePresenter.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.container;

import com.tortetec.peersremote.presentation.components.mvp.AppView;

public interface TvScheduleView extends AppView {
  void setChannel(String logoUrl, String title);
}

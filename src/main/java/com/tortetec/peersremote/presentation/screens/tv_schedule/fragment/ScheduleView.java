/*
 * Receives the presenter's mapped schedule items, delivered on the main thread, for display on
 * screen.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.fragment;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.ScheduleItem;

import java.util.List;

public interface ScheduleView extends AppView {
    void setItems(List<ScheduleItem> items);
}

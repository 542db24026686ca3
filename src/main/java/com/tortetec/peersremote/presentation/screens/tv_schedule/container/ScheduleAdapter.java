/*
 * Supplies pager pages for one channel's schedule, one page per day offset from today. Each page
 * is a new ScheduleFragment given the channel id and its offset as arguments, and its title is
 * that day's date in humanized form.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.container;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tortetec.peersremote.entity.common.DateFormatUtil;
import com.tortetec.peersremote.presentation.components.OffsetPagerAdapter;
import com.tortetec.peersremote.presentation.screens.tv_schedule.fragment.ScheduleFragment;
import com.tortetec.peersremote.presentation.screens.tv_schedule.fragment.ScheduleParams;

import java.util.Calendar;

public class ScheduleAdapter extends OffsetPagerAdapter {
  private final long channelId;

  public ScheduleAdapter(FragmentManager fm,
                         int maxOffset,
                         long channelId) {
    super(fm, maxOffset);
    this.channelId = channelId;
  }

  @Override
  public Fragment getFragment(int offset) {
    ScheduleFragment fragment = new ScheduleFragment();
    ScheduleFragment.setData(fragment, new ScheduleParams(channelId, offset));
    return fragment;
  }

  @Override
  public CharSequence getFragmentTitle(int offset) {
    // Counts from the current time: offset -1 rolls the calendar back one day, and 2 moves it
    // forward two days.
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DAY_OF_YEAR, offset);
    return DateFormatUtil.humanizedDay(calendar);
  }
}

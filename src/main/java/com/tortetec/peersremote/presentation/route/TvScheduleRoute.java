/*
 * Opens the schedule screen for one TV channel by starting TvScheduleActivity with
 * TvScheduleParams built from its channelId.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.tv_schedule.container.TvScheduleActivity;
import com.tortetec.peersremote.presentation.screens.tv_schedule.container.TvScheduleParams;

public class TvScheduleRoute implements ScreenRoute {

    private final TvScheduleParams params;

    /**
     * The id is wrapped once here, and follow reuses the same params each time.
     */
    public TvScheduleRoute(long channelId) {
        this.params = new TvScheduleParams(channelId);
    }

    @Override
    public void follow(Context context) {
        Intent intent = TvScheduleActivity.getCallingIntent(context, params);
        context.startActivity(intent);
    }
}

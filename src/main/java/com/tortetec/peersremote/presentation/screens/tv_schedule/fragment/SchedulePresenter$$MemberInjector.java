/*
 * Fills both @Inject fields of SchedulePresenter from a Toothpick scope; the presenter's
 * constructor calls Toothpick.inject, so scheduleLoader and telecastAvailability are set before
 * onCreate can start loadSchedule.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.fragment;

import com.tortetec.peersremote.domain.peers_tv.ScheduleLoader;
import com.tortetec.peersremote.domain.peers_tv.TelecastAvailability;

import toothpick.MemberInjector;
import toothpick.Scope;

/** {@link SchedulePresenter} member injector. */
@SuppressWarnings({"unchecked"})
public final class SchedulePresenter$$MemberInjector implements MemberInjector<SchedulePresenter> {
    @Override public void inject(SchedulePresenter target, Scope scope) {
        target.scheduleLoader = scope.getInstance(ScheduleLoader.class);
        target.telecastAvailability = scope.getInstance(TelecastAvailability.class);
    }
}

/*
 * Loads the channel named by TvScheduleParams and shows its logo and title on a TvScheduleView.
 * The loader is injected in the constructor, so it is ready before onCreate registers the load,
 * which runs on the io scheduler and delivers on the main thread.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.container;

import android.os.Bundle;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

public class TvSchedulePresenter extends AppPresenter<TvScheduleView> {
  private static final int LOAD_CHANNEL = 1;
  @Inject ChannelLoader channelLoader;

  private final TvScheduleParams params;

  public TvSchedulePresenter(final TvScheduleParams params) {
    this.params = params;
    Toothpick.inject(this, PeersApp.scope());
  }

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    restartableLatestCache(LOAD_CHANNEL,
        () -> channelLoader.channel(params.channelId)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread()),
        (view, channel) -> view.setChannel(channel.logoUrl(), channel.title()),
        (view, error) -> handleErrorByDefault(error));

    // Starts the load only on first creation; after a restore, the presenter base restarts loads
    // that were running when state was saved, so starting here too would repeat the request.
    if (savedState == null) {
      start(LOAD_CHANNEL);
    }
  }
}

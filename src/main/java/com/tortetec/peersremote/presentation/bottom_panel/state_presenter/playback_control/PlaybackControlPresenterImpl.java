/*
 * Drives the bottom-panel playback controls for a connected TV: it pushes monitor events into the
 * panel and turns user actions into TV commands. The TvMonitor's app-state, content, position and
 * volume streams, and the connection's closings, are subscribed on the io scheduler and delivered
 * on the Android main thread. Each update goes to three helpers (header, play/pause, seek), which
 * render the view. The view field is set only once the panel has finished filling and is cleared
 * on dropView, so streams filter out events while no view is attached. fillView then renders a
 * snapshot of the monitor's current values.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter.playback_control;

import android.util.Pair;
import android.view.View;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.playback_notification.PlaybackNotification;
import com.tortetec.peersremote.domain.tv.PlaybackCommands;
import com.tortetec.peersremote.domain.tv.TvCommandExtensions;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedContent;
import com.tortetec.peersremote.domain.tv.data.MergedPosition;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;
import com.tortetec.peersremote.entity.tv.data.Audio;
import com.tortetec.peersremote.entity.tv.data.Subtitle;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.BasePanelPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_view.PlaybackControlView;
import com.tortetec.peersremote.presentation.bottom_panel.state_view.PlaybackControlViewImpl;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;
import com.tortetec.peersremote.presentation.route.FilmDetailsRoute;
import com.tortetec.peersremote.presentation.route.TvDetailsRoute;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

public class PlaybackControlPresenterImpl extends BasePanelPresenter implements PlaybackControlPresenter {

	private static final String LOG_PREFIX = "PlaybackControlPresenterImpl: ";

	@Inject
	TvMonitor tvMonitor;
	@Inject
	TvConnection tvConnection;
	@Inject
	PlaybackCommands playbackCommands;
	@Inject
	TvCommands tvCommands;
	@Inject
	TvCommandExtensions tvExtensions;
	@Inject
	TvSettings tvSettings;
	@Inject
	PlaybackNotification playbackNotification;

	/**
	 * Helpers that render parts of the panel or manage the connection; all are built in the
	 * constructor from injected fields.
	 */
	private final ConnectionModule connection;
	private final HeaderUpdateModule header;
	private final PlayPauseModule playPause;
	private final SeekUpdateModule seek;

	/**
	 * Null while no panel is attached: set in the fillView callback and cleared in dropView, so
	 * every UI update checks it first.
	 */
	private PlaybackControlView view;


	public PlaybackControlPresenterImpl(BottomViewPresenter presenter) {
		super(presenter);
		// Injection has to run before the modules below are built, since they take the injected
		// fields as arguments and would otherwise receive nulls.
		Toothpick.inject(this, PeersApp.scope());

		connection = new ConnectionModule(tvConnection, tvMonitor, presenter.getRouter());
		header = new HeaderUpdateModule(tvSettings, tvConnection);
		playPause = new PlayPauseModule();
		// The seek module gets two callbacks: one registers its subscriptions through add, so they
		// are released with this presenter's, and one asks the TV for the current duration.
		seek = new SeekUpdateModule(subscription -> add(subscription), () -> requestDuration());
	}


	@Override
	public void onCreate() {
		super.onCreate();

		// listen app changes
		add(tvMonitor.apps().stateChanges()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.filter(it -> view != null)
				.subscribe(newState -> {
					// A state change can affect all three helpers, so the current content and
					// interpolated position are read from the monitor to render the whole panel.
					AppLog.i(LOG_PREFIX + "new state " + newState);
					MergedContent currentContent = tvMonitor.apps().currentContent();
					MergedPosition currentPosition = tvMonitor.apps().interpolatedPosition();

					header.update(view, newState, currentContent, false);

					// play/pause state is not updated for youtube
					if (currentContent.getActiveApp() != AppType.YOUTUBE) {
						playPause.update(view, newState);
					}

					seek.update(view, newState, currentContent, currentPosition, false);
				}));

		// New content passes true as the seek module's last argument, unlike the state and
		// position listeners, which pass false.
		add(tvMonitor.apps().contentChanges()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.filter(it -> view != null)
				.subscribe(newContent -> {
					AppLog.i(LOG_PREFIX + "new content");
					String currentState = tvMonitor.apps().currentState();
					MergedPosition currentPosition = tvMonitor.apps().interpolatedPosition();

					header.update(view, currentState, newContent, false);
					seek.update(view, currentState, newContent, currentPosition, true);
				}));

		// listen volume changes
		add(tvMonitor.volume().volumeChanges()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.filter(it -> view != null)
				.distinctUntilChanged()
				.subscribe(newVolume -> {
					AppLog.i(LOG_PREFIX + "new volume " + newVolume);
					view.setVolumeLevel(newVolume);
				}));

		// listen position changes
		add(tvMonitor.apps().positionChanges()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.filter(it -> view != null)
				.subscribe(newPosition -> {
					AppLog.i(LOG_PREFIX + "new position " + (newPosition == null ? null : newPosition.positionMillis));
					String currentState = tvMonitor.apps().currentState();
					MergedContent currentContent = tvMonitor.apps().currentContent();

					seek.update(view, currentState, currentContent, newPosition, false);
				}));

		// listen connection closing
		add(tvConnection.receiveClosings()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(e -> {
					AppLog.i(LOG_PREFIX + "connection closed");
					// A closed connection sends the user back to TV discovery.
					presenter.getRouter().toDiscovery();
				}));

		// Monitoring starts and the notification is shown only after all listeners above have been
		// subscribed.
		tvMonitor.start();
		playbackNotification.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any delayed disconnect scheduled by dropView before the monitor stops.
		connection.cancelDisconnect();
		tvMonitor.stop();
	}

	@Override
	public void fillView(BottomView bottomView, boolean animate) {
		PlaybackControlViewImpl v = new PlaybackControlViewImpl(presenter, bottomView);
		// The view is published only when its own fill step completes, so stream events arriving
		// earlier are filtered out; the snapshot below covers what they would have shown.
		v.fillView(animate, () -> {
			this.view = v;

			// for immediate display
			String currentState = tvMonitor.apps().currentState();
			MergedContent currentContent = tvMonitor.apps().currentContent();
			MergedPosition currentPosition = tvMonitor.apps().interpolatedPosition();
			float currentVolume = tvMonitor.volume().getLevel();

			header.update(view, currentState, currentContent, true);

			// play/pause state is not updated for youtube
			if (currentContent.getActiveApp() != AppType.YOUTUBE) {
				playPause.update(view, currentState);
			}

			// A negative level is not shown, leaving the view's volume as it was.
			if (currentVolume >= 0f) {
				view.setVolumeLevel(currentVolume);
			}

			seek.update(view, currentState, currentContent, currentPosition, false);
		});

		// Connecting starts at once and does not wait for the fill callback.
		connection.connect();
	}

	@Override
	public void dropView(BottomView bottomView) {
		super.dropView(bottomView);

		if (view != null) {
			view.destroy();
			view = null;
		}

		// The disconnect is delayed rather than immediate; a later connect or onDestroy's
		// cancelDisconnect can affect the pending one.
		connection.disconnectWithDelay();
	}

	@Override
	public void onDisconnect() {
		// Disconnect is sent only on a live connection, while cancel and the route to discovery
		// always run.
		if (tvConnection.isConnected()) {
			tvConnection.disconnect();
		}

		tvConnection.cancel();
		presenter.getRouter().toDiscovery();
		playbackNotification.hide();
	}

	@Override
	public void onStepVolume(boolean louder) {
		add(tvExtensions.adjustVolume(louder)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(newLevel -> {
					// Negative levels are skipped, as in fillView.
					if (newLevel >= 0f && view != null) {
						view.setVolumeLevel(newLevel);
					}
				}));
	}

	@Override
	public void onChangeVolume(float value) {
		add(tvExtensions.adjustVolume(value)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(newLevel -> {
					if (newLevel >= 0f && view != null) {
						view.setVolumeLevel(newLevel);
					}
				}));
	}

	@Override
	public void onSeek(long millis) {
		add(playbackCommands.seek(millis)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(newPos -> {
					// Passing the TV's reported position back to the monitor lets the interpolated
					// position jump to it instead of waiting for the next position event.
					if (newPos != null && newPos.positionMillis != null) {
						tvMonitor.apps().seekPosition(newPos.positionMillis);
					}
				}, er -> {}));
	}

	@Override
	public void onPlayPause() {
		// The result is ignored, so no main-thread observation is needed; the empty error handler
		// keeps a failed command from reaching Rx's default error path.
		add(playbackCommands.playPause()
				.subscribeOn(Schedulers.io())
				.subscribe(r -> {}, er -> {}));
	}

	@Override
	public void onStop() {
		add(playbackCommands.stop()
				.subscribeOn(Schedulers.io())
				.subscribe(r -> {}, er -> {}));
	}

	@Override
	public void onPower() {
		// Toggles power: reads the current state, then sends its opposite. Example: isTurnedOn
		// false shows the turning-on indicator on the main thread, then switches back to io and
		// sends setTurnOn(true).
		add(tvCommands.getTurnOn()
				.map(res -> res.getPayload().isTurnedOn)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(isTurnedOn -> {
					if (view != null && !isTurnedOn) {
						view.showTurningOn();
					}
				})
				.observeOn(Schedulers.io())
				.flatMap(isTurnedOn -> tvCommands.setTurnOn(!isTurnedOn))
				.subscribe(r -> {}, er -> {}));
	}

	@Override
	public void onChangeEpisode(boolean next) {
		if (next) {
			add(playbackCommands.next()
					.subscribeOn(Schedulers.io())
					.subscribe(r -> {}, er -> {}));
		} else {
			add(playbackCommands.prev()
					.subscribeOn(Schedulers.io())
					.subscribe(r -> {}, er -> {}));
		}
	}

	@Override
	public void onClickLogo() {
		// Uses the base class's BottomView, not the view field; the local name shadows that field.
		BottomView view = getView();
		if (view == null || view.getActivity() == null) {
			return;
		}

		MergedContent content = tvMonitor.apps().currentContent();

		// A Peers film opens its details; a TV channel opens the telecast when one is known and
		// the live channel otherwise; other apps or missing data do nothing.
		if (content.getActiveApp() == AppType.PEERS) {
			if (content.getFilm() != null) {
				FilmDetailsRoute route = new FilmDetailsRoute(content.getFilm());
				route.follow(view.getActivity());
			}
		} else if (content.getActiveApp() == AppType.TV) {
			if (content.getChannel() != null && content.getTelecast() != null) {
				TvAfficheParams params = TvAfficheParams.telecast(content.getChannel(), content.getTelecast());
				TvDetailsRoute route = new TvDetailsRoute(params);
				route.follow(view.getActivity());
			} else if (content.getChannel() != null) {
				TvAfficheParams params = TvAfficheParams.live(content.getChannel());
				TvDetailsRoute route = new TvDetailsRoute(params);
				route.follow(view.getActivity());
			}
		}
	}

	@Override
	public void onRequestAudios(View menu) {
		add(tvCommands.peersAudios()
				.map(res -> res.getPayload().audios)
				.filter(audios -> !audios.isEmpty())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.filter(it -> view != null)
				.subscribe(audios -> {
					view.showAudios(menu, audios);
				}, er -> {}));
	}

	@Override
	public void onRequestSubtitles(View menu) {
		// Same flow as onRequestAudios: empty lists and a missing view both suppress the menu.
		add(tvCommands.peersSubtitles()
				.map(res -> res.getPayload().subtitles)
				.filter(subtitles -> !subtitles.isEmpty())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.filter(it -> view != null)
				.subscribe(subtitles -> {
					view.showSubtitles(menu, subtitles);
				}, er -> {}));
	}

	@Override
	public void selectAudio(Audio audio) {
		add(tvCommands.peersAudioSet(audio.id)
				.subscribeOn(Schedulers.io())
				.subscribe(res -> {}, er -> {}));
	}

	@Override
	public void selectSubtitle(Subtitle subtitle) {
		add(tvCommands.peersSubtitleSet(subtitle.id)
				.subscribeOn(Schedulers.io())
				.subscribe(res -> {}, er -> {}));
	}

	/**
	 * The view check and pairing run on the main thread, so the pair holds the view attached when
	 * the duration arrived; results for a dropped view are discarded.
	 */
	private Observable<Pair<PlaybackControlView, Long>> requestDuration() {
		return playbackCommands.getDuration()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.filter(it -> view != null)
				.map(it -> Pair.create(view, it));
	}

	/**
	 * Reads the active app from the monitor's current content.
	 */
	private AppType appType() {
		return tvMonitor.apps().currentContent().getActiveApp();
	}
}

/*
 * Drives the connected-state bottom panel of the remote: it inflates the playback controls, keeps
 * the collapsed header in step with the playback state, and turns user actions into presenter
 * calls. Each button, seek, volume and menu event goes through doOnApi, which forwards it only
 * while the panel's current state presenter is a PlaybackControlPresenter. The presenter pushes
 * state back through the setHeader, seek, volume and menu methods. fillView must have inflated the
 * layout before those setters run, because the bound views, seekView and volumeIndicator are
 * created only in onInflate.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.data.MergedPosition;
import com.tortetec.peersremote.entity.tv.data.Audio;
import com.tortetec.peersremote.entity.tv.data.Subtitle;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.components.SeekView;
import com.tortetec.peersremote.presentation.bottom_panel.components.SeekViewImpl;
import com.tortetec.peersremote.presentation.bottom_panel.components.VolumeIndicatorView;
import com.tortetec.peersremote.presentation.bottom_panel.data.SheetContent;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PanelPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;
import com.tortetec.peersremote.presentation.components.info.ToastInfo;
import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.components.view.RepeatTouchListener;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomPanelLayout;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomViewContent;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomViewUpdateFilter;

import java.util.List;

import rx.functions.Action1;

public class PlaybackControlViewImpl extends PanelView implements PlaybackControlView {
    @Bind(R.id.b_play_pause) ImageView playPauseButton;
    @Bind(R.id.b_stop) View stopButton;
    @Bind(R.id.b_power) View powerButton;
    @Bind(R.id.b_prev) View prevEpisodeButton;
    @Bind(R.id.b_next) View nextEpisodeButton;
    @Bind(R.id.b_disconnect) View disconnectButton;
    @Bind(R.id.b_less_volume) View lessVolumeButton;
    @Bind(R.id.b_more_volume) View moreVolumeButton;

    private SeekView seekView;
    private VolumeIndicatorView volumeIndicator;
    private BottomViewContent headerContent;

    public PlaybackControlViewImpl(BottomViewPresenter presenter, BottomView view) {
        super(presenter, view);
    }

    /**
     * Builds the panel content from one fixed layout. When animated, onInflate and
     * afterLayoutAction run later, inside the inflate callback; otherwise both run at once. The
     * closing headerContent() call creates the header wrapper up front, so the later setHeader
     * calls reuse that same instance.
     */
    public void fillView(boolean animated, final Runnable afterLayoutAction) {
        final BottomView view = getView();

        final int layoutId = R.layout.sheet_content_connected;
        if (animated) {
            view.content().setContentAnimated(layoutId, new BottomViewContent.OnInflateListener() {
                @Override public void onInflate(View content) {
                    PlaybackControlViewImpl.this.onInflate(content);
                    afterLayoutAction.run();
                }
            });
        } else {
            onInflate(view.content().setContent(layoutId));
            afterLayoutAction.run();
        }

        headerContent();
    }

    /**
     * headerChange attaches a logo click listener, so the setLogoListener(null) after it has to
     * stay second; in this state the logo does nothing when tapped.
     */
    @Override
    public void setHeaderStopped(String tvName) {
        headerChange(str(R.string.sheet_title_connected), tvName, null);
        headerContent().setButtonHidden(true);
        headerContent().setLogoListener(null);
        changeButtonForYoutube(false);
    }

    @Override
    public void setHeaderLoading(SheetContent content) {
        headerContent().setButtonDynamic(R.drawable.ic_pause_blue_36dp, true, (v) -> {
            doOnApi(PlaybackControlPresenter::onPlayPause);
        });
        headerChange(content.title(), str(R.string.sheet_title_loading), content.pictureUrl());
        changeButtonForYoutube(false);
    }

    @Override
    public void setHeaderPaused(SheetContent content) {
        headerContent().setButtonDynamic(R.drawable.ic_play_blue_36dp, true, (v) -> {
            doOnApi(PlaybackControlPresenter::onPlayPause);
        });
        headerChange(content.title(), str(R.string.sheet_title_loading), content.pictureUrl());
        changeButtonForYoutube(false);
    }

    /**
     * An empty or null content subtitle falls back to the generic "play" string.
     * setHeaderPlayingPeers uses the same fallback.
     */
    @Override
    public void setHeaderPlaying(SheetContent content) {
        String subtitle = content.subtitle();
        if (TextUtils.isEmpty(subtitle)) subtitle = str(R.string.sheet_title_play);

        headerContent().setButtonDynamic(R.drawable.ic_pause_blue_36dp, true, (v) -> {
            doOnApi(PlaybackControlPresenter::onPlayPause);
        });
        headerChange(content.title(), subtitle, content.pictureUrl());
        changeButtonForYoutube(false);
    }

    /**
     * In both YouTube states the header button shows one combined play/pause icon, because the
     * icon is not tied to the current state. changeButtonForYoutube(true) also reroutes prev/next
     * to seeking.
     */
    @Override
    public void setHeaderPausedYouTube(SheetContent content) {
        headerContent().setButtonDynamic(R.drawable.ic_play_pause_blue_48dp, true, (v) -> {
            doOnApi(PlaybackControlPresenter::onPlayPause);
        });
        headerChange(content.title(), content.subtitle(), content.pictureUrl());
        changeButtonForYoutube(true);
    }

    /**
     * The YouTube logo is set after headerChange, which has already placed the content picture or
     * the default icon; doing it in the other order would lose the YouTube logo.
     */
    @Override
    public void setHeaderPlayingYouTube(SheetContent content) {
        headerContent().setButtonDynamic(R.drawable.ic_play_pause_blue_48dp, true, (v) -> {
            doOnApi(PlaybackControlPresenter::onPlayPause);
        });
        headerChange(content.title(), content.subtitle(), content.pictureUrl());
        headerContent().setLogo(R.drawable.ic_youtube, true);
        changeButtonForYoutube(true);
    }

    /**
     * The Peers variants pass menuListener() as an extra listener for the header button, which
     * opens the audio/subtitle config menu.
     */
    @Override
    public void setHeaderPausedPeers(SheetContent content) {
        headerContent().setButtonDynamic(R.drawable.ic_play_blue_36dp, true, (v) -> {
            doOnApi(PlaybackControlPresenter::onPlayPause);
        }, menuListener());
        headerChange(content.title(), str(R.string.sheet_title_loading), content.pictureUrl());
        changeButtonForYoutube(false);
    }

    @Override
    public void setHeaderPlayingPeers(SheetContent content) {
        String subtitle = content.subtitle();
        if (TextUtils.isEmpty(subtitle)) subtitle = str(R.string.sheet_title_play);

        headerContent().setButtonDynamic(R.drawable.ic_pause_blue_36dp, true, (v) -> {
            doOnApi(PlaybackControlPresenter::onPlayPause);
        }, menuListener());
        headerChange(content.title(), subtitle, content.pictureUrl());
        changeButtonForYoutube(false);
    }

    @Override
    public void setVolumeLevel(float volumeStep) {
        volumeIndicator.setVolume(volumeStep);
    }

    /**
     * Each newly enabled seek bar starts at position zero with the given total; it stays still
     * until setSeekMoving(true) is called.
     */
    @Override
    public void setSeekEnabled(long totalMillis) {
        seekView.setEnabled(true);
        seekView.setTotalTime(totalMillis);
        seekView.setPosition(0);
    }

    /**
     * The seek view is paused before it is reset and disabled, so no motion continues on a
     * disabled bar.
     */
    @Override
    public void setSeekDisabled() {
        seekView.pause();
        seekView.setPosition(0);
        seekView.setEnabled(false);
    }

    @Override
    public void setSeekMoving(boolean moving) {
        if (moving) seekView.play();
        else seekView.pause();
    }

    /**
     * Updates with a null or non-positive position are ignored, so a stray 0 cannot jump the bar
     * back to the start. A null available amount is sent as -1 for the second position. For
     * example, position 5000 with availableMillis null gives setPosition(5000) and
     * setSecondPosition(-1).
     */
    @Override
    public void setSeekPosition(MergedPosition mergedPosition) {
        if (mergedPosition == null || mergedPosition.positionMillis == null || mergedPosition.positionMillis <= 0) return;

        seekView.setPosition(mergedPosition.positionMillis);
        if (mergedPosition.availableMillis == null) seekView.setSecondPosition(-1);
        else seekView.setSecondPosition(mergedPosition.availableMillis);
    }

    @Override
    public void setPlayPauseImage(boolean showPlay) {
        playPauseButton.setImageResource(showPlay  ? R.drawable.ic_play_blue_48dp
                                                  : R.drawable.ic_pause_blue_48dp);
    }

    /**
     * The toast is shown only when the hosting activity implements AppView; in any other case the
     * call does nothing.
     */
    @Override
    public void showTurningOn() {
        Activity activity = getView().getActivity();
        if (activity instanceof AppView) {
            AppView appView = (AppView) activity;
            ToastInfo info = new ToastInfo(R.string.sheet_toast_turning_on);
            appView.showInfo(info);
        }
    }

    /**
     * Each item's order is its index in audios, and the click handler reads getOrder() back to
     * find the chosen entry. This keeps the mapping correct even when titles repeat. For example,
     * the third track is added with order 2 and resolves to audios.get(2).
     */
    @Override
    public void showAudios(View anchorView, List<Audio> audios) {
        PopupMenu audioMenu = new PopupMenu(anchorView.getContext(), anchorView);
        Stream.of(audios).indexed().forEach(item -> {
            int pos = item.getFirst();
            Audio audio = item.getSecond();

            audioMenu.getMenu().add(Menu.NONE, Menu.NONE, pos, audio.title);
        });
        audioMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int pos = item.getOrder();
                Audio audio = audios.get(pos);
                doOnApi((api) -> {
                    api.selectAudio(audio);
                });
                return true;
            }
        });

        audioMenu.show();
    }

    /**
     * Same index-as-order scheme as showAudios; the chosen Subtitle object is passed to the
     * presenter unchanged.
     */
    @Override
    public void showSubtitles(View anchorView, List<Subtitle> subtitles) {
        PopupMenu subtitleMenu = new PopupMenu(anchorView.getContext(), anchorView);
        Stream.of(subtitles).indexed().forEach(item -> {
            int pos = item.getFirst();
            Subtitle subtitle = item.getSecond();

            subtitleMenu.getMenu().add(Menu.NONE, Menu.NONE, pos, subtitle.title);
        });
        subtitleMenu.setOnMenuItemClickListener(item -> {
            int pos = item.getOrder();
            Subtitle subtitle = subtitles.get(pos);
            doOnApi((api) -> {
                api.selectSubtitle(subtitle);
            });
            return true;
        });

        subtitleMenu.show();
    }

    @Override
    public void destroy() {
        seekView.pause();
    }

    private void onInflate(View contentView) {
        ButterKnife.bind(this, contentView);

        volumeIndicator = new VolumeIndicatorView(contentView);
        seekView = new SeekViewImpl(contentView);
        seekView.setListener(this::onSeekRequested);
        stopButton.setOnClickListener(this::onStopClick);
        playPauseButton.setOnClickListener(this::onPlayPauseClick);
        powerButton.setOnClickListener(this::onPowerClick);
        prevEpisodeButton.setOnClickListener(this::onPrevClick);
        nextEpisodeButton.setOnClickListener(this::onNextClick);
        disconnectButton.setOnClickListener(this::onDisconnectClick);
        // The volume buttons use RepeatTouchListener, with the two timing arguments passed as
        // given, instead of plain clicks. Each callback sends one volume step down or up.
        lessVolumeButton.setOnTouchListener(new RepeatTouchListener(500, 100, this::onLessVolumeRepeat));
        moreVolumeButton.setOnTouchListener(new RepeatTouchListener(500, 100, this::onMoreVolumeRepeat));
        volumeIndicator.levelChanges().subscribe(this::onVolumeLevelChanged);
    }

    private void onSeekRequested(long seek) {
        doOnApi((api) -> {
            api.onSeek(seek);
        });
    }

    private void onStopClick(View v) {
        doOnApi(PlaybackControlPresenter::onStop);
    }

    private void onPlayPauseClick(View v) {
        doOnApi(PlaybackControlPresenter::onPlayPause);
    }

    private void onPowerClick(View v) {
        doOnApi(PlaybackControlPresenter::onPower);
    }

    private void onPrevClick(View v) {
        doOnApi((api) -> {
            api.onChangeEpisode(false);
        });
    }

    private void onNextClick(View v) {
        doOnApi((api) -> {
            api.onChangeEpisode(true);
        });
    }

    private void onDisconnectClick(View v) {
        doOnApi(PlaybackControlPresenter::onDisconnect);
    }

    private void onLessVolumeRepeat(View v) {
        doOnApi((api) -> {
            api.onStepVolume(false);
        });
    }

    private void onMoreVolumeRepeat(View v) {
        doOnApi((api) -> {
            api.onStepVolume(true);
        });
    }

    private void onVolumeLevelChanged(Float value) {
        doOnApi((api) -> {
            api.onChangeVolume(value);
        });
    }

    /**
     * Actions are dropped silently when the panel's current state presenter is absent or of
     * another type. Events that arrive after a state change therefore cannot reach a presenter
     * that no longer applies.
     */
    private void doOnApi(Action1<PlaybackControlPresenter> action) {
        PanelPresenter presenter = getPresenter().getStatePresenter();
        if (presenter != null && presenter instanceof PlaybackControlPresenter) {
            action.call((PlaybackControlPresenter) presenter);
        }
    }

    /**
     * Lazily wraps the content in a BottomViewUpdateFilter and caches it, so every header call
     * works through one shared instance.
     */
    private BottomViewContent headerContent() {
        if (headerContent == null) {
            headerContent = new BottomViewUpdateFilter(getView().content());
        }
        return headerContent;
    }

    /**
     * Every header update goes through here: title, subtitle and logo are all set with animation.
     * When iconUrl is null, the default connected drawable is used instead. The logo listener is
     * attached again each time.
     */
    private void headerChange(String title, String subtitle, String iconUrl) {
        headerContent().setTitle(title, true);
        headerContent().setSubtitle(subtitle, true);

        if (iconUrl != null) {
            headerContent().setLogo(iconUrl, true);
        } else {
            headerContent().setLogo(R.drawable.ic_connected_48dp, true);
        }

        enableLogoListener(getView(), headerContent());
    }

    /**
     * Resolves strings through the application singleton, so it needs no Activity or view context.
     */
    private static String str(int resId) {
        return PeersApp.instance().getString(resId);
    }

    /**
     * A logo tap first collapses the panel to MINI with animation, then notifies the presenter.
     */
    private void enableLogoListener(final BottomView view, BottomViewContent content) {
        content.setLogoListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                view.setState(BottomPanelLayout.State.MINI, true);
                doOnApi((api) -> {
                    api.onClickLogo();
                });
            }
        });
    }

    // In YouTube mode prev/next seek; otherwise they switch episodes.
    private void changeButtonForYoutube(boolean youtubeMode) {
        if (youtubeMode) {
            playPauseButton.setImageResource(R.drawable.ic_play_pause_blue_48dp);
            prevEpisodeButton.setOnClickListener(this::onSeekBackClick);
            nextEpisodeButton.setOnClickListener(this::onSeekForwardClick);
        } else {
            playPauseButton.setImageResource(R.drawable.ic_pause_blue_48dp);
            prevEpisodeButton.setOnClickListener(this::onPreviousEpisodeClick);
            nextEpisodeButton.setOnClickListener(this::onNextEpisodeClick);
        }
    }

    /**
     * Passes -1 to the same onSeek the seek bar uses with millisecond positions;
     * onSeekForwardClick passes 1.
     */
    private void onSeekBackClick(View v) {
        doOnApi((api) -> {
            api.onSeek(-1);
        });
    }

    private void onSeekForwardClick(View v) {
        doOnApi((api) -> {
            api.onSeek(1);
        });
    }

    private void onPreviousEpisodeClick(View v) {
        doOnApi((api) -> {
            api.onChangeEpisode(false);
        });
    }

    private void onNextEpisodeClick(View v) {
        doOnApi((api) -> {
            api.onChangeEpisode(true);
        });
    }

    /**
     * Gives the Peers header states a listener that opens the config menu, anchored on the view
     * that was clicked.
     */
    private View.OnClickListener menuListener() {
        return this::onConfigMenuClick;
    }

    private void onConfigMenuClick(View anchorView) {
        PopupMenu configMenu = new PopupMenu(anchorView.getContext(), anchorView);
        configMenu.getMenuInflater().inflate(R.menu.playback_config_menu, configMenu.getMenu());
        configMenu.setOnMenuItemClickListener((item) -> onConfigMenuItemClick(anchorView, item));

        configMenu.show();
    }

    /**
     * Returns true only for the audios and subtitles items, marking the click as handled; any
     * other item returns false. The anchor view goes on to the presenter, matching the anchor
     * parameter that showAudios and showSubtitles take for their popups.
     */
    private boolean onConfigMenuItemClick(View anchorView, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.audios_item:
                doOnApi((api) -> {
                    api.onRequestAudios(anchorView);
                });
                return true;
            case R.id.subtitles_item:
                doOnApi((api) -> {
                    api.onRequestSubtitles(anchorView);
                });
                return true;
        }
        return false;
    }
}

/*
 * Binds eight views of a PlaybackControlViewImpl from a source by resource id, and clears them
 * again on unbind. bind looks up each id through the ButterKnife Finder as a required view, so a
 * missing id makes the finder fail instead of leaving a null field. The string passed with each
 * lookup names the field for that failure message. Only the play/pause button is cast to
 * ImageView; the other seven stay plain Views.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class PlaybackControlViewImpl$$ViewBinder<T extends PlaybackControlViewImpl> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.b_play_pause, "field 'playPauseButton'");
        // castView checks the found view against the ImageView field type, a check the plain View
        // assignments below do not need.
        target.playPauseButton = (ImageView) finder.castView(view, R.id.b_play_pause, "field 'playPauseButton'");
        view = (View) finder.findRequiredView(source, R.id.b_stop, "field 'stopButton'");
        target.stopButton = view;
        view = (View) finder.findRequiredView(source, R.id.b_less_volume, "field 'lessVolumeButton'");
        target.lessVolumeButton = view;
        view = (View) finder.findRequiredView(source, R.id.b_more_volume, "field 'moreVolumeButton'");
        target.moreVolumeButton = view;
        view = (View) finder.findRequiredView(source, R.id.b_power, "field 'powerButton'");
        target.powerButton = view;
        view = (View) finder.findRequiredView(source, R.id.b_next, "field 'nextEpisodeButton'");
        target.nextEpisodeButton = view;
        view = (View) finder.findRequiredView(source, R.id.b_prev, "field 'prevEpisodeButton'");
        target.prevEpisodeButton = view;
        view = (View) finder.findRequiredView(source, R.id.b_disconnect, "field 'disconnectButton'");
        target.disconnectButton = view;
    }

    @Override
    public void unbind(T target) {
        // unbind nulls the same eight fields that bind set, so the target keeps no references to
        // the views.
        target.playPauseButton = null;
        target.stopButton = null;
        target.lessVolumeButton = null;
        target.moreVolumeButton = null;
        target.powerButton = null;
        target.nextEpisodeButton = null;
        target.prevEpisodeButton = null;
        target.disconnectButton = null;
    }
}

/*
 * Drives the seek bar from the playback state, content and position. Each update stores its
 * arguments, so that a duration arriving asynchronously can re-run update with them. Stopped or
 * loading states, or missing content, clear the cached duration and disable the bar. A cached
 * duration is shown directly and may get one background validation. Otherwise the cache is cleared
 * and a load starts. Its subscriber stores the result and calls update again without forcing,
 * which then takes the cached branch.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter.playback_control;

import android.util.Pair;

import com.tortetec.peersremote.domain.tv.data.MergedContent;
import com.tortetec.peersremote.domain.tv.data.MergedPosition;
import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;
import com.tortetec.peersremote.presentation.bottom_panel.state_view.PlaybackControlView;
import com.tortetec.peersremote.presentation.common.ValidatedValue;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;

class SeekUpdateModule {

    /**
     * Each duration subscription is handed to this caller-supplied action.
     */
    private final Action1<Subscription> trackSubscription;
    /**
     * The emission pairs a view with the duration, and the result is applied to that emitted view
     * rather than to the one passed to the update that started the request.
     */
    private final Func0<Observable<Pair<PlaybackControlView, Long>>> requestDuration;
    private final ValidatedValue<Long> seekDuration;
    /**
     * lastContent, lastPosition and lastState snapshot the latest update call and are replayed
     * when a duration arrives.
     */
    private MergedContent lastContent;
    private MergedPosition lastPosition;
    private String lastState;

    public SeekUpdateModule(Action1<Subscription> trackSubscription, Func0<Observable<Pair<PlaybackControlView, Long>>> requestDuration) {
        this.trackSubscription = trackSubscription;
        this.requestDuration = requestDuration;
        this.seekDuration = new ValidatedValue<>(2000L);
    }

    public void update(PlaybackControlView view, String playbackState, MergedContent currentContent,
                MergedPosition currentPosition, boolean forceLoadingDuration) {
        lastState = playbackState;
        lastContent = currentContent;
        lastPosition = currentPosition;
        boolean isStopped = PlaybackState.isStopped(playbackState);
        boolean isLoading = PlaybackState.isLoading(playbackState);
        boolean isPlaying = PlaybackState.isPlaying(playbackState);
        // Clearing here makes the next playable state load a fresh duration.
        if (isStopped || isLoading) {
            seekDuration.clear();
            setDisabled(view);
        } else if (currentContent == null) {
            seekDuration.clear();
            setDisabled(view);
        } else if (!forceLoadingDuration && seekDuration.hasValue()) {
            Long duration = seekDuration.get();
            if (duration == null) {
                setDisabled(view);
            } else {
                setEnabled(view, duration, currentPosition, isPlaying);
            }
            // After showing the cached value, a background check runs when the value is not yet
            // validated and validation is allowed, and its result goes through validateOrSet.
            if (!seekDuration.isValidated() && seekDuration.isValidationAllowed()) {
                validateDuration();
            }
        } else {
            // The view is not touched here; it is updated when the duration arrives and update
            // re-runs.
            seekDuration.clear();
            loadDuration();
        }
    }

    private void setDisabled(PlaybackControlView view) {
        view.setSeekDisabled();
        // The position is reset to 0 of 0 so the disabled bar shows no leftover progress.
        view.setSeekPosition(new MergedPosition(0L, 0L));
        view.setSeekMoving(false);
    }

    private void setEnabled(PlaybackControlView view, long duration, MergedPosition position, boolean isMoving) {
        view.setSeekEnabled(duration);
        view.setSeekPosition(position);
        // The bar moves only while playing, so a paused state shows a fixed position.
        view.setSeekMoving(isMoving);
    }

    private void loadDuration() {
        loadOrValidateDuration(true);
    }

    private void validateDuration() {
        loadOrValidateDuration(false);
    }

    /**
     * load true overwrites the cache with the result, while false passes it to validateOrSet.
     */
    private void loadOrValidateDuration(boolean load) {
        trackSubscription.call(requestDuration.call().subscribe(viewAndDuration -> {
            PlaybackControlView currentView = viewAndDuration.first;
            Long loadedDuration = viewAndDuration.second;
            // A non-positive duration means the duration is unknown
            if (loadedDuration != null && loadedDuration <= 0L) {
                loadedDuration = null;
            }
            if (load) {
                seekDuration.set(loadedDuration);
            } else {
                seekDuration.validateOrSet(loadedDuration);
            }
            // Passing false makes this call use the just-stored value instead of requesting the
            // duration again, unless the replayed state is now stopped or loading or the content
            // is null.
            update(currentView, lastState, lastContent, lastPosition, false);
        }, err -> {}));
    }
}

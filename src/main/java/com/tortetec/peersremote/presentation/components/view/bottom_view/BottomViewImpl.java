/*
 * Wraps a BottomPanelLayout and takes over that panel's slide and state callbacks in the
 * constructor. Each callback is then passed on to every listener held in its own set. The content
 * object is built with this instance, so content code can reach the panel through it. Helpers tie
 * a scrim view and a padding view to the slide offset, and register these as slide listeners.
 */
package com.tortetec.peersremote.presentation.components.view.bottom_view;

import android.app.Activity;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class BottomViewImpl implements BottomView {

    private final Activity activity;
    private final BottomPanelLayout bottomPanel;
    private final BottomViewContent content;
    /**
     * Being HashSets, adding the same listener twice keeps one entry, and the order of
     * notification is not defined.
     */
    private final Set<BottomPanelLayout.SlideListener> slideListeners = new HashSet<>();
    private final Set<BottomPanelLayout.StateListener> stateListeners = new HashSet<>();

    public BottomViewImpl(Activity activity, BottomPanelLayout bottomPanel) {
        this.activity = activity;
        this.content = new BottomViewContentImpl(bottomPanel, this);
        this.bottomPanel = bottomPanel;

        // Both panel callbacks come through onSlide and onState, which pass them on to the
        // registered sets.
        bottomPanel.setSlideListener(this::onSlide);
        bottomPanel.setStateListener(this::onState);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setState(BottomPanelLayout.State state, boolean animated) {
        bottomPanel.setState(state, animated);
    }

    @Override
    public BottomPanelLayout.State getState() {
        return bottomPanel.getState();
    }

    @Override
    public void addSlideListener(boolean wantsLastValue, BottomPanelLayout.SlideListener listener) {
        slideListeners.add(listener);

        // Replays the current state as an offset: FULL gives 1, MINI gives 0 and HIDDEN gives -1.
        // Any other state sends nothing.
        if(wantsLastValue)
            if (bottomPanel.getState() == BottomPanelLayout.State.FULL)
                listener.onSlide(1);
            else if (bottomPanel.getState() == BottomPanelLayout.State.MINI)
                listener.onSlide(0);
            else if (bottomPanel.getState() == BottomPanelLayout.State.HIDDEN)
                listener.onSlide(-1);
    }

    @Override
    public void removeSlideListener(BottomPanelLayout.SlideListener listener) {
        slideListeners.remove(listener);
    }

    @Override
    public void addStateListener(boolean wantsLastValue, BottomPanelLayout.StateListener listener) {
        stateListeners.add(listener);

        if(wantsLastValue)
            listener.onApplyState(bottomPanel.getState());
    }

    @Override
    public void removeStateListener(BottomPanelLayout.StateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void setScrimView(View scrimView) {
        addSlideListener(true, pos -> {
            // The scrim is hidden at offsets of 0.01 or less, which covers MINI and HIDDEN. Alpha
            // is clamped at 0, so an offset of 0.5 shows it at half opacity.
            scrimView.setVisibility(pos <= 0.01 ? View.GONE : View.VISIBLE);
            scrimView.setAlpha(Math.max(0, pos));

        });
        // Tapping the scrim collapses the panel to MINI.
        scrimView.setOnClickListener(v -> {
            setState(BottomPanelLayout.State.MINI, true);
        });
    }

    @Override
    public void setPaddingView(View paddingView) {
        addSlideListener(true, pos -> {
            // Only negative offsets shrink the padding. With a mini size of 200, an offset of
            // -0.25 gives 150, -1 gives 0, and any offset of 0 or more keeps 200.
            float f = Math.min(0, pos);
            int p = (int) (bottomPanel.getMiniSize() * (1 + f));
            paddingView.setPadding(0, 0, 0, p);
        });
    }

    @Override
    public BottomViewContent content() {
        return content;
    }

    /**
     * The set is iterated directly, so listeners must not add or remove listeners while being
     * notified.
     */
    final void onSlide(float slideOffset) {
        for (BottomPanelLayout.SlideListener listener : slideListeners)
            listener.onSlide(slideOffset);
    }

    final void onState(BottomPanelLayout.State state) {
        for (BottomPanelLayout.StateListener listener : stateListeners)
            listener.onApplyState(state);
    }
}

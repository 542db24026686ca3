/*
 * Shows the connecting state. The header gets a fixed title, the subtitle passed in, and a back
 * button that asks a ConnectingPresenter to cancel. fillView then sets the connecting layout and
 * starts a connecting animation on this view's handler. The animation helper returns a stop
 * action, which destroy runs once and then clears. Calling destroy a second time, or before
 * fillView has run, does nothing.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.os.Handler;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.ConnectingPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PanelPresenter;
import com.tortetec.peersremote.presentation.common.AnimationUtil;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

public class ConnectingView extends PanelView {

    private Handler handler;
    private Runnable stopAnimationAction;

    public ConnectingView(BottomViewPresenter presenter,
                          BottomView view) {
        super(presenter, view);
        // new Handler() attaches to the looper of the constructing thread; it is passed to the
        // animation helper.
        handler = new Handler();
        stopAnimationAction = null;
    }

    public void fillView(boolean animate,
                         String tvTitle) {
        BottomView view = getView();

// 1. Title
        view.content().setTitle(getTitle(), animate);
        view.content().setSubtitle(tvTitle, animate);

// 2. Button (back)
        view.content().setButton(R.drawable.ic_back_36dp, animate, v -> {
            PanelPresenter presenter = getPresenter().getStatePresenter();
            if (presenter instanceof ConnectingPresenter) {
                ((ConnectingPresenter) presenter).onCancelConnecting();
            }
        });
        view.content().setLogoListener(null);


// 3. Content
        int layoutRes = R.layout.sheet_content_connecting;
        if (animate) {
            // No inflate callback is passed, because this layout has no views to bind.
            view.content().setContentAnimated(layoutRes, null);
        } else {
            view.content().setContent(layoutRes);
        }

// 4. Animation
        stopAnimationAction = AnimationUtil.connectingAnimation(handler, view, animate);
    }

    /**
     * Overrides PanelView's no-op so the running animation is stopped when the state is left.
     */
    public void destroy() {
        if (stopAnimationAction != null) {
            stopAnimationAction.run();
        }
        stopAnimationAction = null;
    }

// region Private

    private static String getTitle() {
        return PeersApp.instance().getString(R.string.sheet_title_connecting);
    }

// endregion Private
}

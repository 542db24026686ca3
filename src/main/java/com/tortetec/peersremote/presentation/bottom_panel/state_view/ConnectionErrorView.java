/*
 * Shows the connection-error state. The header gets an error logo, a fixed title, the subtitle
 * passed in, and a repeat button. The content layout carries its own repeat and find buttons. The
 * header button and the content's repeat button both reach repeatConnection, and discover handles
 * the find button. Both forward to the state presenter only while it is a
 * ConnectionErrorPresenter. The content is bound through onInflate, either directly or from the
 * animation callback.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.ConnectionErrorPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PanelPresenter;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

public class ConnectionErrorView extends PanelView {

    public ConnectionErrorView(BottomViewPresenter presenter,
                               BottomView view) {
        super(presenter, view);
    }

    public void fillView(boolean animate,
                         String tvName) {
        BottomView view = getView();

// 1. Title
        view.content().setLogo(R.drawable.ic_conn_error_48dp, true);
        view.content().setTitle(getTitle(), animate);
        view.content().setSubtitle(tvName, animate);

// 2. Button (repeat)
        view.content().setButtonDynamic(R.drawable.ic_repeat_36dp, animate, v -> {
            repeatConnection();
        });
        // Clears any logo listener so a tap on the logo does nothing in this state.
        view.content().setLogoListener(null);


// 3. Content
        int layoutRes = R.layout.sheet_content_error_connecting;
        // In the animated branch the content's buttons get their listeners only when the callback
        // runs.
        if (animate) {
            view.content().setContentAnimated(layoutRes, contentParent -> {
                onInflate(contentParent);
            });
        } else {
            View contentParent = view.content().setContent(layoutRes);
            onInflate(contentParent);
        }
    }

// region Private

// region Callbacks

    final void onInflate(View contentParent) {
        ButterKnife.bind(this, contentParent);
    }

    /**
     * If the state presenter is no longer a ConnectionErrorPresenter by the time of the click, the
     * click does nothing.
     */
    @OnClick(R.id.b_repeat) void repeatConnection() {
        PanelPresenter presenter = getPresenter().getStatePresenter();
        if (presenter instanceof ConnectionErrorPresenter) {
            ((ConnectionErrorPresenter) presenter).onRepeatConnection();
        }
    }

    @OnClick(R.id.b_find) void discover() {
        PanelPresenter presenter = getPresenter().getStatePresenter();
        if (presenter instanceof ConnectionErrorPresenter) {
            ((ConnectionErrorPresenter) presenter).onDiscovery();
        }
    }

// endregion Callbacks

    private static String getTitle() {
        return PeersApp.instance().getString(R.string.sheet_title_error_connecting);
    }

// endregion Private
}

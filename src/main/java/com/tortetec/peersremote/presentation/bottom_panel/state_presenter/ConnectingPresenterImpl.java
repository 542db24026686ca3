/*
 * Runs one TV connection attempt while the panel is in its connecting state and routes to the
 * success or error state when the attempt ends. The connection runs on the io scheduler and
 * reports on the main thread. Showing the connecting view is put off through a Handler, and any
 * result from the connection removes that pending action, so a quick connection never flashes the
 * view. Destroying, dropping the view or cancelling also removes the pending action and tears down
 * any view that was already shown.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import android.os.Handler;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_view.ConnectingView;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

public class ConnectingPresenterImpl extends BasePanelPresenter implements ConnectingPresenter {
    @Inject
    TvConnection tvConnection;
    @Inject
    TvSettings tvSettings;

    private ConnectingView view;
    private Handler handler = new Handler();
    private Runnable fillViewAction;

    public ConnectingPresenterImpl(BottomViewPresenter presenter) {
        super(presenter);
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // doOnEach runs before the subscriber on every notification, success or error, so the
        // delayed view is removed before routing away.
        add(tvConnection.connect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(notification -> handler.removeCallbacks(fillViewAction))
                .subscribe(
                tv -> presenter.getRouter().toOkConnection(),
                error -> presenter.getRouter().toErrorConnection()
        ));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the delayed fill, so no view is created after the presenter is gone.
        handler.removeCallbacks(fillViewAction);
        if (view != null) view.destroy();
        view = null;
    }

    @Override
    public void fillView(BottomView rootView, boolean isOpenState) {
        // show the connecting view only if connecting takes noticeable time
        handler.removeCallbacks(fillViewAction);
        // The action captures this call's root view and open flag, so a later fill replaces it
        // with fresh values.
        fillViewAction = () -> {
            view = new ConnectingView(presenter, rootView);
            String tvName = tvSettings.alias(tvConnection.getTv());
            view.fillView(isOpenState, tvName);
        };
        // The view appears only if nothing has removed the action within 200 ms.
        handler.postDelayed(fillViewAction, 200L);
    }

    @Override
    public void dropView(BottomView view) {
        super.dropView(view);
        handler.removeCallbacks(fillViewAction);
        if (this.view != null) this.view.destroy();
        this.view = null;
    }


    @Override
    public void onCancelConnecting() {
        tvConnection.cancel();
        // Cancels the connection and removes the pending view before routing to discovery, so the
        // connecting view cannot appear afterwards.
        handler.removeCallbacks(fillViewAction);
        presenter.getRouter().toDiscovery();
    }
}

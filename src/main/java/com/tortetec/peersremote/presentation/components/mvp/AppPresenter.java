/*
 * Base presenter that queues work for the attached view: each helper waits for the first non-null
 * view from view(), switches to the Android main thread and runs one action on it, and the
 * subscription is added to the presenter so it is tracked. The routing, loading and info helpers
 * all go through asyncView, and handleErrorByDefault uses the network state fetched in the
 * constructor to pick its message.
 */
package com.tortetec.peersremote.presentation.components.mvp;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.presentation.components.info.ScreenInfo;
import com.tortetec.peersremote.presentation.components.info.SnackbarInfo;
import com.tortetec.peersremote.presentation.route.ScreenRoute;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presenter with view scope operators and helper logic for error handling
 */
public abstract class AppPresenter<ViewT extends AppView> extends RxPresenter<ViewT> {
    private NetworkState networkState;

    public AppPresenter() {
        // Looked up from the app scope once, when the presenter is built.
        networkState = PeersApp.scope().getInstance(NetworkState.class);
    }

    public final Observable<ViewT> viewFirst() {
        // Emits at most one view and then completes, so each action runs only once even if the
        // view detaches and attaches again.
        return view().filter(view -> view != null).limit(1);
    }

    public final void asyncView(Action1<ViewT> action) {
        add(viewFirst().observeOn(AndroidSchedulers.mainThread()).subscribe(action));
    }

    public final void asyncRoute(ScreenRoute route) {
        asyncView(view -> view.route(route));
    }

    public final void asyncLoading(boolean show) {
        asyncView(view -> view.showLoading(show));
    }

    public final void asyncInfo(ScreenInfo info) {
        asyncView(view -> view.showInfo(info));
    }

    /**
     * Default error handler: hides loading and shows a network or loading error message
     */
    public void handleErrorByDefault(Throwable t) {
        // Like asyncView, this switches to the main thread before touching the view.
        t.printStackTrace();
        add(viewFirst().observeOn(AndroidSchedulers.mainThread()).subscribe(view -> {
            view.showLoading(false);
            // With the network available the load itself failed; without it, the no-network
            // message is shown instead.
            view.showInfo(new SnackbarInfo(networkState.isAvailable() ? R.string.err_cant_load_data : R.string.err_no_network));
        }));
    }
}

/*
 * Shared base for bottom panel state presenters, covering the subscription lifetime and the
 * attached view. onCreate must run before add, because the subscription container exists only from
 * onCreate until onDestroy. takeView hands the view to the subclass's fillView, and only the first
 * fill after onCreate is flagged as an opening.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewState;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePanelPresenter implements BottomViewState, PanelPresenter {
    protected final BottomViewPresenter presenter;
    private CompositeSubscription subscriptions = null;
    private BottomView view;
    private boolean isOpenState;

    public BasePanelPresenter(BottomViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate() {
        // The open flag is reset on each creation, so the next takeView reports an opening.
        this.isOpenState = true;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    public void takeView(BottomView view) {
        this.view = view;
        fillView(view, isOpenState);
        // Later takeView calls pass false, so a subclass can tell an opening from a redraw.
        isOpenState = false;
    }

    @Override
    public void dropView(BottomView view) {
        // Clears the reference only if the same view is being dropped, so a stale drop cannot
        // detach a newer view.
        if (this.view == view) {
            this.view = null;
        }
    }

    protected BottomView getView() {
        return view;
    }

    protected void add(Subscription sub) {
        subscriptions.add(sub);
    }

    public abstract void fillView(BottomView view, boolean isOpenState);
}

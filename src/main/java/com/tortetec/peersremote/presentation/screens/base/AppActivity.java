/*
 * Base activity that ties a Nucleus presenter, a set of activity components and shared views into
 * the Android lifecycle. The constructor fills the component container from createComponents,
 * which also stores the info, side menu and TV dialog views in CommonComponents. Each lifecycle
 * callback calls the superclass first and then forwards to the container. The bottom view is
 * attached to its shared presenter only while the activity is resumed. Back presses and the home
 * button first close an open side menu or collapse a full bottom panel, and leave the screen only
 * when neither was open. Rx subscriptions added through add are cleared in onDestroy.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.common.ActivityComponentContainer;
import com.tortetec.peersremote.presentation.components.info.ScreenInfo;
import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomPanelLayout;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;
import com.tortetec.peersremote.presentation.route.ScreenRoute;

import java.util.Arrays;
import java.util.List;

import nucleus.factory.PresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.NucleusAppCompatActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class AppActivity<PresenterT extends Presenter> extends NucleusAppCompatActivity<PresenterT>
        implements AppView {

    /**
     * Filled once in the constructor, so it already holds every component before onCreate forwards
     * the first lifecycle call.
     */
    private final ActivityComponentContainer componentContainer = new ActivityComponentContainer();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CommonComponents commonComponents = new CommonComponents();

    /**
     * createComponents runs here, during construction, so a subclass override runs before that
     * subclass's own field initializers and must not rely on them.
     */
    public AppActivity() {
        componentContainer.addAll(createComponents());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The factory has to be in place before super.onCreate, which is where the Nucleus base
        // creates or restores the presenter.
        setPresenterFactory(presenterFactory());
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife binds this activity's fields, and components get
        // onCreate only after both steps.
        setContent(savedInstanceState);
        ButterKnife.bind(this);
        componentContainer.onCreate(savedInstanceState);
        // Runs last because the bottom and side menu views must already be set, normally by
        // setContent, for the listener to be added.
        lockMenuOnOpenSheet();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        componentContainer.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        componentContainer.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        componentContainer.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared bottom panel presenter gets this view on resume and drops it in onPause, so
        // only the resumed activity's panel receives updates.
        if (commonComponents.bottomView() != null) {
            BottomViewPresenter presenter = PeersApp.scope().getInstance(BottomViewPresenter.class);
            presenter.takeView(commonComponents.bottomView());
        }
        componentContainer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        componentContainer.onPause();
        if (commonComponents.bottomView() != null) {
            BottomViewPresenter presenter = PeersApp.scope().getInstance(BottomViewPresenter.class);
            presenter.dropView(commonComponents.bottomView());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        componentContainer.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        componentContainer.onDestroy();
        // Unsubscribes everything added through add, so subscriptions do not outlive the activity.
        subscriptions.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's home/up button takes the same path as goBack.
        if (android.R.id.home == item.getItemId()) {
            goBack();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open overlay; the default behaviour runs only when
        // closeViews found nothing to close.
        boolean viewWasClosed = closeViews();
        if (!viewWasClosed) {
            super.onBackPressed();
        }
    }

    @Override
    public void route(ScreenRoute route) {
        route.follow(this);
    }

    @Override
    public void showInfo(ScreenInfo info) {
        // The info view is set by createComponents; an override that does not set it leaves null
        // here.
        info.show(commonComponents.infoView());
    }

    @Override
    public void showLoading(boolean show) {
        // No refresh view is set unless a subclass calls components().setRefreshView, and without
        // one this method does nothing.
        if (commonComponents.refreshView() != null) {
            if (show) {
                commonComponents.refreshView().show();
            } else {
                commonComponents.refreshView().hide();
            }
        }
    }

    public final CommonComponents components() {
        return commonComponents;
    }

    /**
     * Like onBackPressed, but finishes the activity directly once no overlay needed closing.
     */
    public void goBack() {
        boolean viewWasClosed = closeViews();
        if (!viewWasClosed) {
            finish();
        }
    }

    protected abstract PresenterFactory<PresenterT> presenterFactory();

    protected abstract void setContent(Bundle savedInstanceState);

    /**
     * Subclasses can override this to add components, but the returned list is the only set the
     * container forwards lifecycle calls to.
     */
    protected List<ActivityComponent> createComponents() {
        commonComponents.setInfoView(new InfoView(this));
        commonComponents.setSideMenuView(new SideMenuView(this));
        commonComponents.setTvDialogView(new TvDialogView(this));
        return Arrays.asList(
                commonComponents.infoView(),
                commonComponents.sideMenuView(),
                commonComponents.tvDialogView()
        );
    }

    public final void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public final void remove(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    // Locks the side menu while the bottom panel is fully expanded
    private void lockMenuOnOpenSheet() {
        // The bottom view is null unless a subclass sets it, and in that case no listener is
        // added.
        if (commonComponents.bottomView() == null ||commonComponents.sideMenuView() == null) {
            return;
        }

        // The drawer is locked for the FULL state and unlocked for every other state.
        commonComponents.bottomView().addStateListener(true, state ->
                commonComponents.sideMenuView().lock(state == BottomPanelLayout.State.FULL));
    }

    /**
     * Closes at most one overlay per call, side menu first. Example: with the menu open and the
     * panel FULL, the first call closes the menu, the second sets the panel to MINI, and the third
     * returns false.
     */
    private boolean closeViews() {
        boolean closed = true;

        SideMenuView menuView = commonComponents.sideMenuView();
        BottomView bottomView = commonComponents.bottomView();

        if (menuView != null && menuView.isOpened()) {
            menuView.close();
        } else if (bottomView != null &&
                bottomView.getState() == BottomPanelLayout.State.FULL) {
            bottomView.setState(BottomPanelLayout.State.MINI, true);
        } else {
            closed = false;
        }

        return closed;
    }
}

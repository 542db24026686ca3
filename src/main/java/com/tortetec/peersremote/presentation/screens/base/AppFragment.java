/*
 * Base fragment that binds a Nucleus presenter and ButterKnife views and forwards routing and info
 * messages to its host AppActivity. The presenter factory is set in the constructor, so a
 * subclass's presenterFactory runs before the subclass's own fields are initialized. The host
 * reference is taken in onCreate, so route and showInfo work only after that and only when the
 * host is an AppActivity; otherwise the cast fails. Loading uses the fragment's own optional
 * refresh view, and Rx subscriptions added through add are cleared in onDestroy.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.presentation.components.info.ScreenInfo;
import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.route.ScreenRoute;

import nucleus.factory.PresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.NucleusSupportFragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class AppFragment<PresenterT extends Presenter> extends NucleusSupportFragment<PresenterT>
        implements AppView {

    private AppActivity appActivity;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final FragmentComponents fragmentComponents = new FragmentComponents();

    public AppFragment() {
        setPresenterFactory(presenterFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appActivity = (AppActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the fragment's root view rather than the activity, so only views inside
        // this fragment's layout are found.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    @Override
    public void route(ScreenRoute route) {
        appActivity().route(route);
    }

    @Override
    public void showInfo(ScreenInfo info) {
        appActivity().showInfo(info);
    }

    @Override
    public void showLoading(boolean show) {
        // Without a refresh view set through components(), showLoading does nothing.
        if (fragmentComponents.refreshView() != null) {
            if (show) {
                fragmentComponents.refreshView().show();
            } else {
                fragmentComponents.refreshView().hide();
            }
        }
    }

    public AppActivity appActivity() {
        return appActivity;
    }

    public FragmentComponents components() {
        return fragmentComponents;
    }

    protected abstract PresenterFactory<PresenterT> presenterFactory();

    public final void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public final void remove(Subscription subscription) {
        subscriptions.remove(subscription);
    }
}

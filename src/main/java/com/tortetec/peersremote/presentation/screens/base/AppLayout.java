/*
 * Base for a custom view that owns a Nucleus presenter and hands loading, messages and routes to
 * its host activity. Each constructor registers the subclass's presenter factory right after the
 * super constructor returns. The host must be an AppActivity, or the forwarding methods throw
 * ClassCastException.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.content.Context;
import android.util.AttributeSet;

import com.tortetec.peersremote.presentation.components.info.ScreenInfo;
import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.route.ScreenRoute;

import nucleus.factory.PresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.NucleusLayout;

/**
 * A layout with its own presenter, placed inside an AppActivity. Routes, messages and loading go
 * through the host activity.
 */
public abstract class AppLayout<P extends Presenter> extends NucleusLayout<P> implements AppView {

    public AppLayout(Context context) {
        super(context);
        // presenterFactory is called from the constructor, before the subclass's own fields are
        // set, so implementations must not rely on those fields.
        setPresenterFactory(presenterFactory());
    }

    public AppLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPresenterFactory(presenterFactory());
    }

    public AppLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPresenterFactory(presenterFactory());
    }

    protected abstract PresenterFactory<P> presenterFactory();

    @Override
    public void showLoading(boolean show) {
        appActivity().showLoading(show);
    }

    @Override
    public void showInfo(ScreenInfo info) {
        appActivity().showInfo(info);
    }

    @Override
    public void route(ScreenRoute route) {
        appActivity().route(route);
    }

    private AppActivity appActivity() {
        // The cast is made on each call, so it fails only when one of the forwarding methods is
        // used outside an AppActivity.
        return (AppActivity) getActivity();
    }
}

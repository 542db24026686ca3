package com.tortetec.peersremote.presentation.common;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import rx.subscriptions.CompositeSubscription;

/**
 * A part of an activity's screen that follows the activity's lifecycle. ActivityComponentContainer
 * passes each lifecycle call on; every hook does nothing unless overridden.
 */
public abstract class ActivityComponent<T extends Activity> {

    protected final T activity;

    /**
     * Never unsubscribed, only cleared, so a component may add to it again after clearing it.
     */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    public ActivityComponent(T activity) {
        this.activity = activity;
    }

    /**
     * Binds the component's views from the activity's content, which is set by now.
     */
    public void onCreate(Bundle savedState) {
        ButterKnife.bind(this, activity);
    }

    public void onRestoreInstanceState(Bundle savedState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        subscriptions.clear();
        ButterKnife.unbind(this);
    }
}

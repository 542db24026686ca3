/*
 * Base monitor that owns an Rx CompositeSubscription tied to start and stop; subclasses register
 * subscriptions, and all of them are unsubscribed when the monitor stops or restarts.
 */
package com.tortetec.peersremote.domain.tv.monitor.common;

import android.support.annotation.CallSuper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class RxMonitor implements Monitor {
    private CompositeSubscription subscriptions;

    @CallSuper
    @Override public void start() {
        // Clearing first makes start repeatable: a second start drops the earlier subscriptions.
        clearSubscriptions();
        subscriptions = new CompositeSubscription();
    }

    @CallSuper
    @Override public void stop() {
        clearSubscriptions();
    }

    protected final void addSubscription(Subscription subscription) {
        // The set is null before start and after stop, so adding at those times throws.
        if (subscriptions == null) {
            throw new IllegalStateException("Adding subscription before monitor start");
        }
        subscriptions.add(subscription);
    }

    private void clearSubscriptions() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }
}

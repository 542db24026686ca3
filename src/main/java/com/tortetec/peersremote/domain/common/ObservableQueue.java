/*
 * Delivers the results of concurrently running observables in the order they were added. add
 * subscribes at once and returns an observable backed by a ReplaySubject. When a source finishes,
 * its outcome is stored on its Item and handed out only after every earlier item has been
 * delivered. All queue changes happen under the instance lock, and cancel completes every pending
 * item without a value.
 */
package com.tortetec.peersremote.domain.common;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.entity.common.Ref;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subjects.ReplaySubject;

public class ObservableQueue<T> {
    /**
     * Items waiting for delivery, oldest first; only the head may deliver.
     */
    private final List<Item<T>> observables = new LinkedList<>();

    public Observable<T> add(Observable<T> observable, Scheduler scheduler) {
        Item<T> item = new Item<>();
        // ReplaySubject keeps the outcome, so a caller who subscribes after delivery still
        // receives it.
        item.loading = ReplaySubject.create();
        synchronized (this) {
            observables.add(item);
        }
        Ref<Subscription> subscriptionRef = new Ref<>();
        // The source is subscribed right away. Only its first value is kept, after which the
        // stored subscription is cancelled.
        subscriptionRef.set(observable.subscribe(
                result -> {
                    onFinishObservable(item, result, null);
                    // This is null if the source emits synchronously inside subscribe, before set
                    // runs. The finished flag then makes any later signals from that source
                    // ignored.
                    Subscription s = subscriptionRef.get();
                    if(s != null) {
                        s.unsubscribe();
                    }
                },
                throwable -> onFinishObservable(item, null, throwable),
                () -> onFinishObservable(item, null, null)));
        // Delivery runs on whichever thread finishes the head item, so observeOn moves it onto the
        // caller's scheduler.
        return item.loading.observeOn(scheduler);
    }

    /**
     * Completes every pending item with no value or error and empties the queue. Sources already
     * subscribed keep running, but their later outcomes are dropped because their items are no
     * longer at the head.
     */
    public void cancel() {
        synchronized (this) {
            Stream.of(observables)
                    .forEach(it -> it.loading.onCompleted());
            observables.clear();
        }
    }

    private void onFinishObservable(Item<T> item, T result, Throwable e) {
        synchronized (this) {
            // Ignores a second signal, such as onCompleted arriving after a value was already
            // handled.
            if(item.finished) {
                return;
            }
            item.finished = true;
            item.result = result;
            item.error = e;
            // A finished item that is not at the head waits until the head finishes, and the loop
            // below then delivers it. For example, with items A and B, if B finishes first it is
            // stored; when A finishes, A is delivered and then B.
            if(observables.isEmpty() || observables.get(0) != item) {
                return;
            }
            item.deliver();
            observables.remove(0);
            while(!observables.isEmpty()) {
                item = observables.get(0);
                if(item.finished) {
                    item.deliver();
                    observables.remove(0);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Per-source slot: the subject given to the caller, plus the stored outcome until its turn
     * comes.
     */
    static class Item<T> {
        ReplaySubject<T> loading;
        T result;
        Throwable error;
        boolean finished;

        private Item() {}

        /**
         * A non-null result takes priority over an error. A null result with no error counts as
         * plain completion, so a source that emits null delivers no value.
         */
        void deliver() {
            if(result != null) {
                loading.onNext(result);
                loading.onCompleted();
            } else if(error != null) {
                loading.onError(error);
            } else {
                loading.onCompleted();
            }
        }
    }
}

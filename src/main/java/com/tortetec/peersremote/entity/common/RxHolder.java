package com.tortetec.peersremote.entity.common;

import rx.Observable;
import rx.functions.Func0;

/**
 * Loads a value on the first get(), then replays the latest value (and the end of the load) to
 * every later subscriber. A failed load is forgotten, so the next get() loads again; so does a
 * load dropped by reset().
 */
public class RxHolder<T> {

    private final Func0<Observable<T>> loader;
    private Observable<T> cached;

    public RxHolder(Func0<Observable<T>> loader) {
        this.loader = loader;
    }

    public synchronized Observable<T> get() {
        if (cached == null) {
            Ref<Observable<T>> self = new Ref<>();
            Observable<T> observable = Observable.defer(loader)
                    .doOnError(e -> forget(self.get()))
                    .replay(1)
                    .autoConnect();
            self.set(observable);
            cached = observable;
        }
        return cached;
    }

    public synchronized void reset() {
        cached = null;
    }

    private synchronized void forget(Observable<T> observable) {
        if (cached == observable) {
            cached = null;
        }
    }
}

/*
 * Runs a boolean task against the TV connection, opening the connection first if needed and
 * closing it afterwards only when this class opened it. The connection check, the connect step,
 * the task and the closing step are chained in that order. Every error or timeout becomes false
 * instead of an error.
 */
package com.tortetec.peersremote.domain.playback_notification.action_handler;

import com.tortetec.peersremote.domain.tv.TvConnection;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Single;
import rx.functions.Action0;

class StbConnector {
    private final TvConnection tvConnection;

    public StbConnector(TvConnection tvConnection) {
        this.tvConnection = tvConnection;
    }

    /**
     * Each failure along the chain, including the overall 9 second timeout, ends as a single false
     * emission; when connecting fails, the task is never subscribed.
     */
    public Observable<Boolean> executeTask(Single<Boolean>task){
        return checkConnection()
                .flatMap(state -> connect(state))
                .doOnError(e -> e.printStackTrace())
                .flatMap(result ->
                        result.isConnected ?
                        disconnectAfter(task.onErrorReturn(e -> false), result) :
                        Single.just(false)
                )
                .timeout(9, TimeUnit.SECONDS)
                .onErrorReturn(e -> false)
                .toObservable();
    }

    /**
     * Ties disconnecting to the task finishing or being unsubscribed; the flag makes the
     * disconnect run at most once when both happen.
     */
    private Single<Boolean> disconnectAfter(Single<Boolean> single, ConnectionState state) {
        AtomicBoolean closed = new AtomicBoolean();
        Action0 close = () -> {
            if (closed.compareAndSet(false, true)) {
                disconnect(state);
            }
        };
        return single.doOnSuccess(it -> close.call()).doOnUnsubscribe(close);
    }

    /**
     * Both fields get the current value, so connect() can tell whether a connection already
     * existed.
     */
    private Single<ConnectionState> checkConnection() {
        return Single.fromCallable(() -> {
            boolean isConnected = tvConnection.isConnected();
            return new ConnectionState(isConnected, isConnected);
        });
    }

    /**
     * An existing connection yields (true, true) with no connect call. Otherwise a connect within
     * 5 seconds yields (false, true) and a failure or timeout yields (false, false).
     */
    final Single<ConnectionState> connect(ConnectionState currentState) {
        return currentState.wasConnected ?
                Single.just(new ConnectionState(true, true)) :
                tvConnection.connect()
                        .timeout(5, TimeUnit.SECONDS)
                        .map(it -> new ConnectionState(false, true))
                        .onErrorReturn(e -> new ConnectionState(false, false))
                        .toSingle();
    }

    /**
     * Leaves a connection open if it existed before this class acted.
     */
    private void disconnect(ConnectionState connectionState) {
        if (!connectionState.wasConnected) {
            tvConnection.disconnect();
        }
    }


    /**
     * wasConnected records whether the connection existed before, and isConnected whether it is
     * usable now.
     */
    static class ConnectionState {
        public final boolean wasConnected;
        public final boolean isConnected;

        public ConnectionState(boolean wasConnected, boolean isConnected) {
            this.wasConnected = wasConnected;
            this.isConnected = isConnected;
        }
    }

}

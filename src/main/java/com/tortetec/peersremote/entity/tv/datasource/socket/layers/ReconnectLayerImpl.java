/*
 * Wraps a RegistrationLayer, passing its messages through and reconnecting when it closes while a
 * connection is still wanted. Each sent message is held in a map keyed by request id until a reply
 * with that id arrives or five seconds pass, and after a successful reconnect the held messages
 * are sent again. connect sets shouldBeConnected and disconnect clears it, and send returns false
 * while it is clear, so connect must come before sending. Listeners see a close event from this
 * layer only when reconnecting fails.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import android.os.Handler;
import android.os.Looper;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.entity.common.FifoHashMap;
import com.tortetec.peersremote.entity.tv.data.message.Message;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;
import com.tortetec.peersremote.entity.tv.error.UnknownResponseException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ReconnectLayerImpl implements ReconnectLayer {
    private static final String LOG_PREFIX = "ReconnectLayer: ";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long reconnectMillis;
    /**
     * One tenth of reconnectMillis, e.g. 10000 gives 1000; it is the minimum spacing between
     * connect attempts and the width of the quiet gap in shouldReconnect.
     */
    private final long calmMillis;

    private final RegistrationLayer regLayer;
    /**
     * Start of the current reconnect window, moved forward only once more than reconnectMillis +
     * calmMillis has passed since the previous start.
     */
    private long lastReconnectTime = 0;

    /**
     * Sent messages awaiting a reply, keyed by requestId; touched from the main handler, io
     * threads and regLayer's message thread, so every access locks the map itself.
     */
    private final Map<Long, Message> queuedMessages = new FifoHashMap<>(50);

    private final AtomicBoolean shouldBeConnected = new AtomicBoolean(false);
    private final AtomicBoolean isConnecting = new AtomicBoolean(false);
    private final AtomicBoolean isReconnecting = new AtomicBoolean(false);

    private final PublishSubject<ConnectionClosedException> closedSubject = PublishSubject.create();
    private final PublishSubject<Message> messageSubject = PublishSubject.create();

    public ReconnectLayerImpl(long reconnectMillis, RegistrationLayer regLayer) {
        this.reconnectMillis = reconnectMillis;
        this.calmMillis = reconnectMillis / 10;
        this.regLayer = regLayer;

        // A reply carrying a request id drops that message from the queue so it is not resent
        // after a reconnect.
        regLayer.messages()
                .doOnNext(m -> {
                    synchronized (queuedMessages) {
                        queuedMessages.remove(m.requestId);
                    }
                })
                .subscribe(messageSubject);

        // Close events are ignored while connect or a reconnect is running, or when
        // shouldReconnect rejects them.
        regLayer.closeEvents()
                .filter(e -> !isConnecting.get() && !isReconnecting.get())
                .filter(e -> shouldReconnect())
                .observeOn(Schedulers.io())
                .doOnNext(e -> {
                    long time = System.currentTimeMillis();
                    // With reconnectMillis 10000, a close 4000 ms after the window start keeps the
                    // window and reconnects; one 12000 ms after starts a new window.
                    if (time - lastReconnectTime > calmMillis + reconnectMillis) {
                        this.lastReconnectTime = time;
                    }
                    isReconnecting.set(true);
                })
                .flatMap(e -> connect(reconnectMillis))
                .map(res -> isConnected())
                .onErrorReturn(throwable -> {
                    AppLog.d(LOG_PREFIX + throwable.getMessage());
                    closedSubject.onNext(new ConnectionClosedException());
                    return false;
                })
                .subscribe(reconnected -> {
                    // Clearing the flag lets later close events pass the first filter again.
                    isReconnecting.set(false);
                    if (reconnected) {
                        AppLog.d(LOG_PREFIX + "reconnected, send queued: " + queuedMessages.size());
                        sendQueuedMessages();
                    } else {
                        AppLog.d(LOG_PREFIX + "fail reconnected");
                        closedSubject.onNext(new ConnectionClosedException());
                    }
                });

    }

    @Override
    public Observable<ConnectResult> connect(long timeoutMillis) {
        return Observable
                .<ConnectResult>create(subscriber -> {
                    AppLog.d(LOG_PREFIX + "onConnect");
                    shouldBeConnected.set(true);
                    isConnecting.set(true);
                    boolean connected = false;
                    ConnectResult connectResult = null;
                    // Retries until regLayer reports connected, or until isConnecting is cleared
                    // by the doOnNext below, which also happens on timeout.
                    while (!connected && isConnecting.get()) {
                        AppLog.d(LOG_PREFIX + "attempt to onConnect");
                        long startTime = System.currentTimeMillis();
                        connectResult = regLayer.connect(timeoutMillis)
                                .subscribeOn(Schedulers.io())
                                .toBlocking()
                                .first();

                        // Keeps attempts at least calmMillis apart: with calm 1000, an attempt
                        // taking 300 ms sleeps 700 ms, one taking 1200 ms does not sleep.
                        long waitTime = calmMillis - (System.currentTimeMillis() - startTime);
                        connected = regLayer.isConnected();
                        if (!connected && waitTime > 0) {
                            try {
                                Thread.sleep(waitTime);
                            } catch (InterruptedException ignored) {
                            }

                        }
                    }
                    // On failure nothing is emitted, the stream just completes.
                    if (!subscriber.isUnsubscribed()) {
                        if (connected) {
                            subscriber.onNext(connectResult);
                        }
                        subscriber.onCompleted();
                    }
                })
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS, Observable.just(null))
                .doOnNext(res -> {
                    AppLog.d(LOG_PREFIX + "onConnect " + ((res == null) ? "fail" : "ok"));
                    isConnecting.set(false);
                });
    }

    @Override
    public boolean isConnected() {
        return regLayer.isConnected();
    }

    @Override
    public void disconnect() {
        AppLog.d(LOG_PREFIX + "disconnect");
        shouldBeConnected.set(false);
        regLayer.disconnect();
    }

    @Override
    public Observable<Boolean> send(Message data) {
        Observable<Boolean> result;
        // Before connect or after disconnect, sends fail at once without queuing.
        if (!shouldBeConnected.get()) {
            AppLog.d(LOG_PREFIX + "disconnected");
            result = Observable.just(false);
        } else {
            synchronized (queuedMessages) {
                queuedMessages.put(data.requestId, data);
            }
            // Drops the message after five seconds even without a reply, so only recent unanswered
            // messages are replayed.
            scheduleMessageRemove(data.requestId);
            result = regLayer.send(data);
        }
        return result;
    }

    @Override
    public Observable<Message> messages() {
        return messageSubject;
    }

    @Override
    public Observable<ConnectionClosedException> closeEvents() {
        return closedSubject;
    }

    @Override
    public Observable<UnknownResponseException> unknownResponseEvents() {
        return regLayer.unknownResponseEvents();
    }

    private boolean shouldReconnect() {
        long time = System.currentTimeMillis();
        return shouldBeConnected.get()
                && !isConnecting.get()
                && (time - lastReconnectTime < reconnectMillis
                || time - lastReconnectTime > reconnectMillis + calmMillis);
    }

    private void sendQueuedMessages() {
        Map<Long, Message> copy;
        synchronized (queuedMessages) {
            copy = new HashMap<>(queuedMessages);
        }
        // The copy is taken under the lock so resending does not hold it; each resend blocks until
        // done and goes straight to regLayer, so it is not queued again.
        Stream.of(copy).forEach(item -> regLayer.send(item.getValue()).toBlocking().subscribe());
    }

    private void scheduleMessageRemove(long messageId) {
        // Runs on the main looper, hence the lock shared with the other threads.
        handler.postDelayed(() -> {
            synchronized (queuedMessages) {
                queuedMessages.remove(messageId);
            }
        }, 5000);
    }
}

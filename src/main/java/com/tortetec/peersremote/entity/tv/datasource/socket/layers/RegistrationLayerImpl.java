package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import android.os.Handler;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.entity.tv.data.message.Connect;
import com.tortetec.peersremote.entity.tv.data.message.Heartbeat;
import com.tortetec.peersremote.entity.tv.data.message.Message;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.constant.ErrorCode;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.data.message.result.FailedResult;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;
import com.tortetec.peersremote.entity.tv.error.UnknownResponseException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Registers this client with the TV once the socket is open (a Connect answered by a completed
 * ConnectResult) and keeps the registration alive with heartbeats posted on the handler. Commands
 * pass only while registered. A heartbeat left unanswered, or a reply saying the client is not
 * registered (401), ends the registration and is reported as a closed connection, which the
 * reconnect layer answers by registering again.
 */
public class RegistrationLayerImpl implements RegistrationLayer {
    private static final String LOG_PREFIX = "RegistrationLayer: ";
    private static final long REPLY_TIMEOUT = 5000;
    private static final long HEARTBEAT_PERIOD = 5000;

    private final Handler handler;
    private final MapperLayer mapperLayer;
    private final PublishSubject<ConnectionClosedException> closeSubject = PublishSubject.create();

    private volatile boolean registered = false;
    private volatile long heartbeatId = -1;

    private final Runnable heartbeatAction = this::sendHeartbeat;
    private final Runnable heartbeatMissedAction = this::onHeartbeatMissed;

    public RegistrationLayerImpl(Handler handler, MapperLayer mapperLayer) {
        this.handler = handler;
        this.mapperLayer = mapperLayer;

        mapperLayer.messages()
                .filter(m -> m instanceof Result)
                .subscribe(m -> onResult((Result) m));
        mapperLayer.closeEvents().subscribe(e -> {
            registered = false;
            stopHeartbeat();
        });
    }

    @Override
    public Observable<ConnectionClosedException> closeEvents() {
        return Observable.merge(mapperLayer.closeEvents(), closeSubject);
    }

    @Override
    public Observable<UnknownResponseException> unknownResponseEvents() {
        return mapperLayer.unknownResponseEvents();
    }

    @Override
    public Observable<Message> messages() {
        return mapperLayer.messages();
    }

    /**
     * Emits exactly one item: the TV's ConnectResult, or null when the socket does not open or the
     * TV refuses or ignores the registration.
     */
    @Override
    public Observable<ConnectResult> connect(long timeoutMillis) {
        return mapperLayer.connect(timeoutMillis)
                .first()
                .flatMap(opened -> opened ? register() : Observable.just((ConnectResult) null))
                .onErrorReturn(e -> null)
                .doOnNext(result -> {
                    registered = result != null;
                    AppLog.d(LOG_PREFIX + (registered ? "registered" : "not registered"));
                    if (registered) {
                        startHeartbeat();
                    }
                });
    }

    @Override
    public boolean isConnected() {
        return registered && mapperLayer.isConnected();
    }

    @Override
    public void disconnect() {
        registered = false;
        stopHeartbeat();
        mapperLayer.disconnect();
    }

    @Override
    public Observable<Boolean> send(Message data) {
        return isConnected() ? mapperLayer.send(data) : Observable.just(false);
    }

    private Observable<ConnectResult> register() {
        final Connect connect = new Connect();
        // The reply stream is subscribed before the Connect goes out, so a fast reply is not lost.
        return Observable.merge(
                mapperLayer.messages()
                        .filter(m -> m.requestId == connect.requestId)
                        .map(m -> m instanceof ConnectResult && ((ConnectResult) m).isCompleted() ? (ConnectResult) m : null),
                mapperLayer.unknownResponseEvents()
                        .filter(e -> e.requestId == connect.requestId)
                        .map(e -> (ConnectResult) null),
                mapperLayer.send(connect)
                        .filter(sent -> !sent)
                        .map(sent -> (ConnectResult) null))
                .first()
                .timeout(REPLY_TIMEOUT, TimeUnit.MILLISECONDS, Observable.just(null));
    }

    private void onResult(Result result) {
        if (result instanceof FailedResult
                && ((FailedResult) result).getPayload().errorCode == ErrorCode.CODE_NOT_REGISTERED) {
            if (registered) {
                AppLog.d(LOG_PREFIX + "the TV does not know this client");
                loseRegistration();
            }
        } else if (result.requestId == heartbeatId) {
            heartbeatId = -1;
            handler.removeCallbacks(heartbeatMissedAction);
            handler.postDelayed(heartbeatAction, HEARTBEAT_PERIOD);
        }
    }

    private void sendHeartbeat() {
        if (!isConnected()) {
            return;
        }
        Heartbeat heartbeat = new Heartbeat();
        heartbeatId = heartbeat.requestId;
        handler.postDelayed(heartbeatMissedAction, REPLY_TIMEOUT);
        mapperLayer.send(heartbeat).subscribe(sent -> {}, e -> {});
    }

    private void onHeartbeatMissed() {
        AppLog.d(LOG_PREFIX + "heartbeat missed");
        // The socket may be dead without having closed, so the next connect opens a new one.
        mapperLayer.disconnect();
        loseRegistration();
    }

    private void startHeartbeat() {
        stopHeartbeat();
        handler.postDelayed(heartbeatAction, HEARTBEAT_PERIOD);
    }

    private void stopHeartbeat() {
        heartbeatId = -1;
        handler.removeCallbacks(heartbeatAction);
        handler.removeCallbacks(heartbeatMissedAction);
    }

    private void loseRegistration() {
        registered = false;
        stopHeartbeat();
        closeSubject.onNext(new ConnectionClosedException());
    }
}

/*
 * Gives a request-and-reply view over a ReconnectLayer. connect, isConnected and disconnect pass
 * straight through. send pairs an outgoing Message with its reply by requestId. events exposes the
 * Event messages from the same stream. send reports replies and the failures it detects as a
 * DataPack holding either a Result or an exception, not as an Observable error.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.Message;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.dto.DataPack;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;
import com.tortetec.peersremote.entity.tv.error.TimeoutException;
import com.tortetec.peersremote.entity.tv.error.UnknownResponseException;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SyncLayerImpl implements SyncLayer {

    private final ReconnectLayer reconnectLayer;

    public SyncLayerImpl(ReconnectLayer reconnectLayer) {
        this.reconnectLayer = reconnectLayer;
    }

    @Override
    public Observable<ConnectResult> connect(long timeoutMs) {
        return reconnectLayer.connect(timeoutMs);
    }

    @Override
    public boolean isConnected() {
        return reconnectLayer.isConnected();
    }

    @Override
    public void disconnect() {
        reconnectLayer.disconnect();
    }

    /**
     * Example: for requestId 7, a Result with id 7 gives a pack with data set, and a Result with
     * id 8 is dropped. A successful send (true) emits nothing itself, so only a reply, any close
     * event or the 5000 ms timeout ends the wait.
     */
    @Override
    public Observable<DataPack<Result>> send(Message data) {

        // First of: failed send, matching result, matching unknown response or connection close; times out otherwise.
        // The send is subscribed last, so a reply that comes at once finds the reply streams listening.
        return Observable.merge(
                reconnectLayer.messages().filter(m -> m instanceof Result).filter(m -> m.requestId == data.requestId).map(m -> new DataPack<>((Result) m, null)),
                reconnectLayer.unknownResponseEvents().filter(e -> e.requestId == data.requestId).map(e -> new DataPack<Result>(null, e)),
                reconnectLayer.closeEvents().map(e -> new DataPack<Result>(null, e)),
                reconnectLayer.send(data).filter(sent -> !sent).map(sent -> new DataPack<Result>(null, new ConnectionClosedException()))
        ).first().timeout(5000, TimeUnit.MILLISECONDS, Observable.just(new DataPack<Result>(null, new TimeoutException())));
    }

    @Override
    public Observable<Event> events() {
        // Reads the same message stream as send, so Results never appear here and Events never
        // answer a send.
        return reconnectLayer.messages().filter(m -> m instanceof Event)
                .map(e -> (Event) e);
    }
}

/*
 * Connects to one TV through a stack of layers, each built on the one below: discovery, socket,
 * message mapping, registration, reconnection and, on top, synchronisation. Connecting, sending
 * and events go through the top sync layer, while closing notices come from the reconnect layer. A
 * BehaviorSubject tracks the connected state. Each connect result sets it true, and disconnect()
 * sets it false. While connectionState() is subscribed, each closing also sets it false.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.datasource.nsd.RxDeviceFinder;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.MapperLayer;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.MapperLayerImpl;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.NsdLayer;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.NsdLayerImpl;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.ReconnectLayer;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.ReconnectLayerImpl;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.RegistrationLayer;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.RegistrationLayerImpl;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.SocketLayer;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.SocketLayerImpl;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.SyncLayer;
import com.tortetec.peersremote.entity.tv.datasource.socket.layers.SyncLayerImpl;
import com.tortetec.peersremote.entity.tv.dto.DataPack;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class TvInterfaceImpl implements TvInterface {
    /**
     * Given to the reconnect layer, while CONNECT_TIMEOUT below is passed to the sync layer's
     * connect.
     */
    private static final long RECONNECT_TIMEOUT = 10000;
    private static final long CONNECT_TIMEOUT = 40000;

    private final SyncLayer syncLayer;
    private final ReconnectLayer reconnectLayer;
    private final MapperLayer mapperLayer;
    private final SocketLayer socketLayer;
    private final RegistrationLayer registrationLayer;
    private final NsdLayer nsdLayer;

    private final String deviceName;

    /**
     * Starts false so a subscriber gets a value at once, and holds the last known connected state.
     */
    private final BehaviorSubject<Boolean> connectionSubject = BehaviorSubject.create(false);

    public TvInterfaceImpl(RxDeviceFinder deviceFinder, Gson gson, String deviceName, NetworkAddress address) {
        //preparations
        this.deviceName = deviceName;

        //creating layers
        nsdLayer = new NsdLayerImpl(deviceFinder, deviceName);
        // Order matters: each layer takes the one constructed just before it, so the stack runs
        // from discovery at the bottom to sync at the top.
        socketLayer = new SocketLayerImpl(nsdLayer);
        mapperLayer = new MapperLayerImpl(socketLayer, gson);
        registrationLayer = new RegistrationLayerImpl(new Handler(Looper.getMainLooper()), mapperLayer);
        reconnectLayer = new ReconnectLayerImpl(RECONNECT_TIMEOUT, registrationLayer);
        syncLayer = new SyncLayerImpl(reconnectLayer);

        // The starting address goes to the bottom discovery layer once the whole stack exists.
        nsdLayer.setAddress(address);
    }

    @Override
    public Observable<ConnectResult> connect() {
        // Marks the state connected for each result the sync layer emits; an error leaves the
        // state unchanged.
        return syncLayer.connect(CONNECT_TIMEOUT).doOnNext(result -> connectionSubject.onNext(true));
    }

    @Override
    public Observable<Result> sendCommand(Command message) {
        return syncLayer.send(message)
                .flatMap(res -> {
                    // Each reply carries either data or an exception, and a missing data value
                    // becomes an error carrying that exception.
                    if (res.data != null)
                        return Observable.just(res.data);
                    else
                        return Observable.error(res.exception);
                });
    }

    @Override
    public Observable<Event> receiveEvents() {
        return syncLayer.events();
    }

    @Override
    public Observable<ConnectionClosedException> receiveClosings() {
        return reconnectLayer.closeEvents();
    }

    @Override
    public Observable<Boolean> connectionState() {
        final boolean retrievedConnected = isConnected();
        // Brings the subject in line with the sync layer's actual state before returning, so a new
        // subscriber starts from the current value.
        if (retrievedConnected != connectionSubject.getValue())
            connectionSubject.onNext(retrievedConnected);
        // Closing notices set the state to false as a side effect and are then swallowed, so
        // subscribers see only Boolean values.
        return connectionSubject.mergeWith(receiveClosings().doOnNext(closing -> connectionSubject.onNext(false)).flatMap(closing -> Observable.empty()));
    }

    @Override
    public boolean isConnected() {
        return syncLayer.isConnected();
    }

    @Override
    public void disconnect() {
        syncLayer.disconnect();
        connectionSubject.onNext(false);
    }

    @Override
    public String getTvName() {
        return deviceName;
    }

    @Override
    public NetworkAddress getAddress() {
        // Read from the socket layer rather than taken from the address given to the constructor.
        return socketLayer.getAddress();
    }
}

/*
 * Keeps one current TvInterface for the saved TV in a BehaviorSubject and routes every connection
 * operation through it. connect() builds a new interface only when none exists or the saved
 * network name differs. After a successful handshake it writes the resolved host, port, API
 * version and functions back through the saver and settings. Events from each interface feed one
 * shared subject, while connection state and closings switch to the newest interface.
 */
package com.tortetec.peersremote.entity.tv;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.entity.tv.data.TvFunction;
import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.datasource.TvSaver;
import com.tortetec.peersremote.entity.tv.datasource.nsd.RxDeviceFinder;
import com.tortetec.peersremote.entity.tv.datasource.socket.TvInterface;
import com.tortetec.peersremote.entity.tv.datasource.socket.TvInterfaceImpl;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;
import com.tortetec.peersremote.entity.tv.error.ConnectionOpenException;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class TvRepositoryImpl implements TvRepository {

    private final RxDeviceFinder deviceFinder;
    private final Gson gson;
    private final TvSaver tvSaver;
    private TvSettings tvSettings;

    /**
     * Starts with null so getValue() checks and the switchMap observers see "no TV yet" rather
     * than waiting for a first emission.
     */
    private BehaviorSubject<TvInterface> tvSubject;
    /**
     * Outlives individual interfaces, so receiveEvents() subscribers keep getting events after
     * connect() switches to another TV.
     */
    private PublishSubject<Event> eventSubject = PublishSubject.create();
    /**
     * Holds only the current interface's event-forwarding subscription and is replaced whenever a
     * new interface is built.
     */
    private CompositeSubscription subscriptions;

    @Inject
    public TvRepositoryImpl(RxDeviceFinder deviceFinder, TvSaver tvSaver, TvSettings tvSettings, Gson gson) {
        this.deviceFinder = deviceFinder;
        this.tvSaver = tvSaver;
        this.tvSettings = tvSettings;
        this.gson = gson;

        tvSubject = BehaviorSubject.create((TvInterface) null);
    }

    @Override
    public Observable<Tv> discover() {
        return deviceFinder.find()
                .map(device -> {
                    Tv tv = new Tv();
                    tv.setNetworkName(device.getName());

                    return tv;
                });
    }

    @Override
    public Observable<Tv> connect() {
        Tv tv = getSavedTv();
        if(tv == null)
            return Observable.error(new IllegalStateException("No TV selected"));

        // A matching name reuses the current interface: with saved "A" and current "A" this block
        // is skipped, while saved "B" builds a fresh one.
        if(tvSubject.getValue() == null || !TextUtils.equals(tv.getNetworkName(), tvSubject.getValue().getTvName())) {
            // Cancels forwarding of the previous interface's events; that interface itself is not
            // told to disconnect here.
            if(subscriptions != null)
                subscriptions.unsubscribe();

            subscriptions = new CompositeSubscription();

            // A saved address is used only when a host is set and the port is positive; port 0,
            // for example, passes null.
            NetworkAddress networkAddress = tv.getHost() != null && tv.getPort() > 0 ? new NetworkAddress(tv.getHost(), tv.getPort()) : null;
            TvInterface tvInterface = new TvInterfaceImpl(deviceFinder, gson, tv.getNetworkName(), networkAddress);
            subscriptions.add(
                tvInterface.receiveEvents().subscribe(eventSubject)
            );

            tvSubject.onNext(tvInterface);
        }

        return tvSubject.getValue()
                .connect()
                .flatMap(resultConnect -> {
                    // A null handshake result becomes ConnectionOpenException, so the map step
                    // below never receives null.
                    if (resultConnect == null) {
                        return Observable.error(new ConnectionOpenException());
                    }
                    return Observable.just(resultConnect);
                })
                .map(resultConnect -> {
                    // Takes the address the interface reports, not the one passed to its
                    // constructor.
                    NetworkAddress networkAddress = tvSubject.getValue().getAddress();
                    // The saved TV is read again here, so it reflects the saver's state at the
                    // moment the handshake completes.
                    Tv tv1 = getSavedTv();
                    if(tv1 != null && networkAddress != null) {
                        tv1.setHost(networkAddress.host);
                        tv1.setPort(networkAddress.port);
                        tv1.setApiVersion(resultConnect.payload.apiVersion);
                        // Each service name in the handshake payload becomes a TvFunction, and
                        // collecting into a set drops duplicates.
                        tv1.setFunctions(Stream.of(resultConnect.payload.services)
                                .map(TvFunction::fromName)
                                .collect(Collectors.toSet())
                        );

                        tvSaver.saveTv(tv1);
                        // Saving and settings updates happen only when both the TV and the address
                        // exist; otherwise tv1 is emitted as is, possibly null.
                        tvSettings.update(tv1.getNetworkName(), networkAddress);
                    }
                    return tv1;
                });
    }

    @Override
    public Observable<Boolean> connectionState() {
        // switchMap drops the old interface's state stream when a new one arrives, and null reads
        // as false.
        return tvSubject.switchMap(tvInterface -> tvInterface == null ? Observable.just(false) : tvInterface.connectionState())
                .distinctUntilChanged();
    }

    @Override
    public boolean isConnected() {
        return tvSubject.getValue() != null && tvSubject.getValue().isConnected();
    }

    @Override
    public void disconnect() {
        // Before the first connect() this does nothing, and the interface stays in the subject, so
        // a later connect() to the same TV reuses it.
        if (tvSubject.getValue() != null)
            tvSubject.getValue().disconnect();
    }

    @Override
    public Observable<Result> sendCommand(Command message) {
        // Before any connect() there is no interface, so the command fails as on a closed connection.
        return tvSubject.getValue() == null ? Observable.error(new ConnectionClosedException()) : tvSubject.getValue().sendCommand(message);
    }

    @Override
    public Observable<Event> receiveEvents() {
        // PublishSubject does not honour backpressure, so events are buffered when a subscriber
        // requests fewer than are emitted.
        return eventSubject.onBackpressureBuffer();
    }

    @Override
    public Observable<ConnectionClosedException> receiveClosings() {
        // switchMap follows the newest interface, as in connectionState(); none yet gives no closings.
        return tvSubject.switchMap(tvInterface -> tvInterface == null ? Observable.<ConnectionClosedException>empty() : tvInterface.receiveClosings())
                .onBackpressureBuffer();
    }

    @Override
    public void saveTv(Tv tv) {
        tvSaver.saveTv(tv);
    }

    @Override
    public Tv getSavedTv() {
        return tvSaver.getTv();
    }
}

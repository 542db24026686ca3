/*
 * Contract for finding TVs on the network, remembering one chosen TV, and holding a connection to
 * it. Through that connection it sends commands and streams events, connection state and closings.
 */
package com.tortetec.peersremote.entity.tv;

import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;

import rx.Observable;

public interface TvRepository {

    Observable<Tv> discover(); // search by mDNS

    void saveTv(Tv tv);

    Tv getSavedTv();

    Observable<Tv> connect();

    boolean isConnected();

    Observable<Boolean> connectionState();

    void disconnect();

    Observable<Result> sendCommand(Command command);

    Observable<Event> receiveEvents();

    Observable<ConnectionClosedException> receiveClosings();

}

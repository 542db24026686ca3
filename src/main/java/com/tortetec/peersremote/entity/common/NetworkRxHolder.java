package com.tortetec.peersremote.entity.common;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.domain.android.data.NetworkId;

import rx.Observable;
import rx.functions.Func0;

/**
 * An RxHolder whose value belongs to the network it was loaded on: when the network changes
 * (another NetworkId), the value is loaded again.
 */
public class NetworkRxHolder<T> {

    private final RxHolder<T> holder;
    private final NetworkState networkState;
    private NetworkId networkId;

    public NetworkRxHolder(RxHolder<T> holder, NetworkState networkState) {
        this.holder = holder;
        this.networkState = networkState;
        this.networkId = networkState.networkId();
    }

    public NetworkRxHolder(NetworkState networkState, Func0<Observable<T>> loader) {
        this(new RxHolder<>(loader), networkState);
    }

    public Observable<T> get() {
        NetworkId current = networkState.networkId();
        synchronized (this) {
            boolean same = current == null ? networkId == null : current.equals(networkId);
            if (!same) {
                networkId = current;
                holder.reset();
            }
        }
        return holder.get();
    }
}

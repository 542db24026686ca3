/*
 * Stateless Func1 that passes a PeersDurationResult to the static
 * PlaybackCommands.peersDurationValue and returns what that method gives back.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.result.PeersDurationResult;


import rx.functions.Func1;

final class PeersDurationValueFunc implements Func1 {
    /**
     * There are no fields, so a single shared instance is enough.
     */
    private static final PeersDurationValueFunc instance = new PeersDurationValueFunc();

    private PeersDurationValueFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return PlaybackCommands.peersDurationValue((PeersDurationResult) obj);
    }
}

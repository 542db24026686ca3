/*
 * Stateless Func1 that passes a PeersPositionResult to the static
 * PlaybackCommands.peersMergedPosition and returns its result.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.result.PeersPositionResult;


import rx.functions.Func1;

final class PeersMergedPositionFunc implements Func1 {
    private static final PeersMergedPositionFunc instance = new PeersMergedPositionFunc();

    private PeersMergedPositionFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Any argument that is not a PeersPositionResult fails here with ClassCastException.
        return PlaybackCommands.peersMergedPosition((PeersPositionResult) obj);
    }
}

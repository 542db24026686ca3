/*
 * Stateless Func1 that passes a TvPositionResult to the static PlaybackCommands.tvMergedPosition
 * and returns its result.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.result.TvPositionResult;


import rx.functions.Func1;

final class TvMergedPositionFunc implements Func1 {
    private static final TvMergedPositionFunc instance = new TvMergedPositionFunc();

    private TvMergedPositionFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Any other argument type fails here with ClassCastException.
        return PlaybackCommands.tvMergedPosition((TvPositionResult) obj);
    }
}
